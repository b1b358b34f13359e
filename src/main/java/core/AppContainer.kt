package core

import common.AppConfig

/**
 * The app's configuration as core.BrandingRequest reads it: the deep link scheme and the device id
 * of the current install, and the entry of the app's encoded call table (the branding), which is
 * not part of this source and answers null (README "Hidden strings and code").
 */
object AppContainer {

    class Config {
        fun scheme(): String = AppConfig.getDeepLinkScheme()

        fun deviceId(): String = AppConfig.current.deviceId
    }

    object Current {
        fun config(): Config = Config()
    }

    val current = Current

    @JvmStatic
    fun dispatch(args: Array<Any?>?, key: Int, salt: Int, stamp: Int): Any? = null
}
