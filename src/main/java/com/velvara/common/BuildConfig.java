package com.velvara.common;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.velvara.common";
  public static final String BUILD_TYPE = "release";
  public static final String BASE_URL = "http://api.service-one.example/";
  public static final String UPLOADFILE_BASE_URL = "http://api.service-two.example/";
  public static final String COMPLANINT_URL = "http://exhibition.service-two.example:8181?";
  public static final String API_VERSION = "1.0.0";
  public static final String PRIVATE_KEY = "YOUR_PRIVATE_KEY";
  public static final int VERSION_CODE = 900;
  public static final String VERSION_NAME = "1.9.0";
  public static final String CLOUDCITY_APP_3D_VERSION = "1.0.3.3";
  public static final String IP = "203.0.113.10";
  public static final String PORT = "6106";
public static final String YUNLOUAPP_3D_VERSION = "1.0.9.0";
}
