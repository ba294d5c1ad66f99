package com.zentezo.bancaonline;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zentezo.bancaonline";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 17218;
  public static final String VERSION_NAME = "2021.3.2";
}
