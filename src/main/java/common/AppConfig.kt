package common

import o.DeviceIdProvider
import java.util.Locale

/**
 * The app's own configuration: its branding, the deep-link scheme its links use, where the login
 * configuration is loaded from, and the values of this installation sent with requests.
 */
object AppConfig {
    private const val BRANDING = "PrireRo"

    /** The scheme of the app's deep links (`<scheme>://act?...`, `<scheme>://invite?...`). */
    fun getDeepLinkScheme(): String = current.normalizedBranding

    /** The login configuration (activation pages, i18n), served under the global base URL. */
    fun getLoginConfUrl(): String = ServerConfig.baseUrl() + "login-conf"

    @JvmStatic
    val current: Current = Current()

    class Current internal constructor() {
        /** The branding as the backend names it: lower case, no spaces. */
        val normalizedBranding: String = BRANDING.trim().lowercase(Locale.ROOT).replace(" ", "")

        val deviceId: String get() = DeviceIdProvider.getDeviceId()
    }
}
