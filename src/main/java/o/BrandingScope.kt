package o

import app.Injection
import kotlinx.coroutines.CoroutineScope

/** Where BrandingRepository runs its refresh: the app's scope (main thread, outliving screens). */
object BrandingScope {
    val scope: CoroutineScope get() = Injection.appScope
}
