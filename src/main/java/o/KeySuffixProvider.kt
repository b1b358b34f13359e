package o

import common.AppConfig

/** What ends each per-event push token key: the app's branding, so brandings never share entries. */
object KeySuffixProvider {
    @JvmStatic
    fun keySuffix(): String = AppConfig.current.normalizedBranding
}
