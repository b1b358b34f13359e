package o

import app.Injection
import kotlinx.coroutines.CoroutineScope

/** The app-wide instances the activation screens work with. */
object AppDeps {
    /** Work that outlives a screen: the app's scope, [Injection.appScope]. */
    @JvmStatic
    val appScope: CoroutineScope get() = Injection.appScope

    @JvmStatic
    val translations: Translations = Translations()

    private val source by lazy { ActivationSource() }

    @JvmStatic
    fun defaultSource(): ActivationSource = source
}
