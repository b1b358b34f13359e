package o

/**
 * The diagnostics "DS Url" override of the global service base URL (see DiagnosticsSettings).
 * Empty means no override.
 */
object DsUrlOverride {
    @Volatile
    var url: String = ""
        private set

    @JvmStatic
    fun update(url: String) {
        this.url = url
    }
}
