package common

/** The app's deep-link scheme, which links handed to outside pages come back with. */
object SchemeHolder {
    val scheme: String
        get() = AppConfig.getDeepLinkScheme()

    val instance: SchemeHolder
        get() = this

    fun config(): SchemeHolder = this

    fun scheme(): String = scheme
}
