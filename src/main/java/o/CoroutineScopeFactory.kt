package o

import androidx.compose.runtime.DisposableEffectScope

object CoroutineScopeFactory {
    /** A fresh scope for one effect. */
    @JvmStatic
    fun scope(): DisposableEffectScope = DisposableEffectScope()
}
