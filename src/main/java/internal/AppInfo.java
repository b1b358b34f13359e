package internal;

import common.AppHolder;

/** The installed app as the server knows it. */
public final class AppInfo {
    private AppInfo() {
    }

    /** The application id of this installation (its package name). */
    public static String getAppId() {
        return AppHolder.getContext().getPackageName();
    }
}
