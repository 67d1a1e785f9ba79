/*
 * Declares an empty public class with no fields, methods or explicit supertype.
 */
package com.taldano.speech.event;

public class AppEvent {
}
