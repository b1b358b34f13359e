/*
 * Provides static factories that forward their arguments to constructors and supply defaults. The
 * first defaults to 300 ms with no delay. The second defaults to RepeatMode.Restart with zero
 * start offset. The third defaults to dampingRatio 1.0, stiffness 1500 and a null
 * visibilityThreshold.
 */
package o

import androidx.compose.animation.core.RepeatMode

object addTouchables {
    @JvmStatic
    fun <T> ProtoBufTypeBuilder(durationMillis: Int = 300, delayMillis: Int = 0, easing: native_updateProperties = valueInstantiators.native_onBookmarkMouseUpEvent()): Streamswig_otc_stream<T> = Streamswig_otc_stream(durationMillis, delayMillis, easing)

    @JvmStatic
    fun <T> findIgnoreUnknownProperties(animation: getKeepAliveTime<T>, repeatMode: RepeatMode = RepeatMode.Restart, startOffset: Long = 0L): _explicitClassOrOb<T> {
        return _explicitClassOrOb(animation, repeatMode, startOffset)
    }

    @JvmStatic
    fun <T> effectTypeIsVoIP(dampingRatio: Float = 1.0f, stiffness: Float = 1500.0f, visibilityThreshold: T? = null): setBeforeStart<T> = setBeforeStart(dampingRatio, stiffness, visibilityThreshold)
}
