package internal;

import common.MainApplication;

/** The installed app as the server knows it. */
public final class AppInfo {
    private AppInfo() {
    }

    /** The application id of this installation (its package name). */
    public static String getAppId() {
        return MainApplication.context().getPackageName();
    }
}
