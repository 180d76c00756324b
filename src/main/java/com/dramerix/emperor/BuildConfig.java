package com.dramerix.emperor;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.dramerix.emperor";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "baibao";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "1.0.3";
  public static final String CHANNEL = "baibao";
  public static final String CSJ_APPID = "";
  public static final String CSJ_BANNERAD = "";
  public static final Boolean CSJ_ONLY = true;
  public static final String CSJ_FULLSCREEN_VIDEO_AD_ID = "";
  public static final String CSJ_NATIVE_EXPRESS_AD_ID = "";
  public static final String CSJ_REWARD_VIDEO_AD_ID = "";
  public static final String CSJ_SPLASH_AD_ID = "";
  public static final String YLH_APPID = "";
  public static final String YLH_REWARD_VIDEO_AD_POS_ID = "";
}
