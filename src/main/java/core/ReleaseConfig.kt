package core

/** The build's release settings, as an [InterceptingWebView] reads them. */
class ReleaseConfig(private val debug: Boolean) {
    /** Whether loaded URLs keep their auth_key and private_key query parameters: only a debug build keeps them. */
    fun keepsAuthParams(): Boolean = debug
}
