package com.mirefen.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "ua.radio.miradiom";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "none";
  public static final int VERSION_CODE = 11;
  public static final String VERSION_NAME = "2.11";
  public static final String BUILD_TIME = "Tue Oct 29 09:50:14 UTC 2024";
  public static final boolean VOLUME_INCREASE_ON_PLAY = true;
  public static final String REVISION = "769872e";
}
