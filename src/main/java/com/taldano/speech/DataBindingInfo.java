/*
 * Declares an empty public class in the app package, with no fields or methods.
 */
package com.taldano.speech;

public class DataBindingInfo {

}
