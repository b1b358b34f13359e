/*
 * Supplies a per-activity flow of window layout state. create pairs MetricsCalculator with a
 * backend in a DefaultLayoutProvider, then passes it through a private decorator that starts as
 * DefaultDecorator.
 */
package o

import android.app.Activity
import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlin.jvm.JvmStatic

interface WindowLayoutProvider {
    fun windowLayoutFlow(activity: Activity): Flow<WindowLayoutState>

    companion object {
        init {
            WindowLayoutProvider::class.simpleName
        }

        private var decorator: LayoutProviderDecorator = DefaultDecorator

        @JvmStatic
        fun create(context: Context): WindowLayoutProvider {
            val calculator = MetricsCalculator
            val backend = createBackend(context)
            val provider = DefaultLayoutProvider(calculator, backend)
            return decorator.decorate(provider)
        }

        // Prefers the extension-based backend and falls back when it is unavailable.
        fun createBackend(context: Context): LayoutBackend {
            // Any Throwable, including errors, while fetching or wrapping the component yields
            // null, which selects the fallback backend.
            val extensionBackend = try {
                val component = hookWindowValue.layoutComponent()
                if (component != null) {
                    ExtensionLayoutBackend(component)
                } else {
                    null
                }
            } catch (t: Throwable) {
                null
            }
            return extensionBackend ?: FallbackLayoutBackend.instance(context)
        }
    }
}
