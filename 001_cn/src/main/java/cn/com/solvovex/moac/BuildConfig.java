package cn.com.solvovex.moac;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.com.solvovex.moac";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "gaoxin";
  public static final int VERSION_CODE = 50;
  public static final String VERSION_NAME = "1.0.1.0";
}
