package com.taldano.speech;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.taldano.speech";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "vivo";

  public static final int VERSION_CODE = 101;

  public static final String VERSION_NAME = "1.0.1";

  public static final boolean LOG_DEBUG = BuildConfig.DEBUG;
}
