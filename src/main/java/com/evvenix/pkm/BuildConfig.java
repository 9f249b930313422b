package com.evvenix.pkm;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.evvenix.pkm";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "anzhuoMartket";
  public static final int VERSION_CODE = 101000;
  public static final String VERSION_NAME = "1.1.0";
  public static final boolean LOG_DEBUG = false;
}
