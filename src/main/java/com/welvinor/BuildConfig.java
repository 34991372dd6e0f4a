package com.welvinor;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "rekkiapp.com.welvinor.release";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "live";
  public static final int VERSION_CODE = 20290700;
  public static final String VERSION_NAME = "20.29.7";
}
