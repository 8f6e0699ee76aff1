package com.dalvovel.net;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.dalvovel.net";

  public static final String BUILD_TYPE = "release";

  public static final String OS = "android";

  public static final String SDK_VERSION = "4.9.0";

  public static final String SDK_VERSION_CODE = "19";

  public static final String TRACKER_URL = "https://bb8.dalvovel.net";

  public static final String MFTC_URL = "https://r2d2.dalvovel.net";
}
