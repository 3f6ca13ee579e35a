package com.veltalio.postaplan;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.veltalio.postaplan";
  public static final String BUILD_TYPE = "release";
  public static final String SHARE = "Plans";
  public static final boolean TESTING = false;
  public static final String FLAVOR = "Full";
  public static final boolean PRODUCTION = true;
  public static final int VERSION_CODE = 113;
  public static final String VERSION_NAME = "3.0.30";
}
