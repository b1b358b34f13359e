package common

/**
 * The app's reflective service table: [current] resolves the receiver and [dispatch] calls the
 * entry for a key. The table itself is not part of this source, so nothing is decoded here and
 * every key answers null.
 */
object ServiceLocator {
    val current = Resolver()

    fun getContrastModeHelper() = app.Injection.contrastModeHelper
    fun getEventSession() = app.Injection.provideEventRepository()
    fun getTranslator() = app.Injection.translator()
    fun getAppScriptsExecutor() = app.Injection.appScriptsExecutor

    /** The translations of the activation screens (a login configuration's i18n first). */
    @JvmStatic
    fun translator(): o.Translations = o.Translations.current()

    @JvmStatic
    fun appConfig(): AppConfig = AppConfig

    @JvmStatic
    fun dispatch(args: Array<Any?>?, key: Int, salt: Int, stamp: Int): Any? = null

    /** The service registered for [type]; the table registers none, so null (callers fall back to their defaults). */
    @JvmStatic
    fun <T> get(type: Class<T>): T? = null

    class Resolver {
        fun resolve(): Any? = null
    }
}
