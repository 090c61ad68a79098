// The build's version (the update check compares the release feed's against it; AppUtils names 143 as this build's code).
package com.vivi.music.desktop;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.vivi.music.desktop";
    public static final int VERSION_CODE = 143;
    public static final String VERSION_NAME = "6.0.8.5";
}
