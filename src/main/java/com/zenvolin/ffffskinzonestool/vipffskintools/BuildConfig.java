package com.zenvolin.ffffskinzonestool.vipffskintools;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zenvolin.ffffskinzonestool.vipffskintools";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "7.0";
  public static final int VERSION_CODE = 9;
}
