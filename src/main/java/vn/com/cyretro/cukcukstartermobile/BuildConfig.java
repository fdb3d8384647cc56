package vn.com.cyretro.cukcukstartermobile;

/**
 * Automatic generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "vn.com.cyretro.cukcukstartermobile";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 20240819;
  public static final String VERSION_NAME = "4.5";
}
