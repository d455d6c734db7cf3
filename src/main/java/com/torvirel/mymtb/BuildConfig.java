package com.torvirel.mymtb;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.torvirel.mymtb";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "mymtb";
  public static final int VERSION_CODE = 9;
  public static final String VERSION_NAME = "1.0.7";
  public static final String BASE_URL = "https://api.app.example/api/";
  public static final String DMS_BASE_URL = "https://dms.example/app/";
  public static final String AWS_URL = "https://assets.example/";
  public static final String HAPTIC_BASE_URL = "https://chat.example/html/app.html";
}
