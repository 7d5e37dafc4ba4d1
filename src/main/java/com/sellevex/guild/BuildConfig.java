package com.sellevex.guild;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.sellevex.guild";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 650;
  public static final String VERSION_NAME = "6.5.0";
}
