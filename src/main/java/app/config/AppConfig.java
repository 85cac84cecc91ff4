/*
 * Compile-time build constants: application id, release build type, debug off, and version code
 * and name.
 */
package app.config;

public final class AppConfig {
  public static final String APPLICATION_ID = "com.example.mirrorapp";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final int VERSION_CODE = 103;
  public static final String VERSION_NAME = "1.0.3";
}
