/*
 * Data binding variable ids; convertBrIdToString maps these same numbers back to names.
 */
package com.taldano.speech;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int vm = 2;
}
