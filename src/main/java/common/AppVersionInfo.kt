package common

/** The installed app's version, as its package reports it. */
object AppVersionInfo {
    @JvmStatic
    fun appVersion(): String {
        val context = AppHolder.getContext()
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }
}
