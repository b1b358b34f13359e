package common

import o.DsUrlOverride

/**
 * The global service base URL (account, invitations, app-lock reset, legal). The diagnostics
 * "DS Url" override wins when it is set.
 */
object ServerConfig {
    private const val DEFAULT_BASE_URL = "https://api.prod.example/api/v1/"

    @JvmStatic
    fun baseUrl(): String = DsUrlOverride.url.ifEmpty { DEFAULT_BASE_URL }

    @JvmStatic
    fun getBaseUrl(): String = baseUrl()
}
