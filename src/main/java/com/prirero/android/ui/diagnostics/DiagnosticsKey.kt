package com.prirero.android.ui.diagnostics

/** The settings and actions of the diagnostics screen. */
enum class DiagnosticsKey {
    CreateDeviceStatusDoc,
    OverrideDsUrlEnabled,
    DsUrl,
    AppVersion,
    AppBranch,
    AppCommit,
    AppId,
    AppBranding,
    ShowScan,
    AdminMode,
    AppSettings,
    AppBuildDate,
    AppLogs,
    ReloadNotifications,
    DisableAppLock,
    EnableDebugging,
}
