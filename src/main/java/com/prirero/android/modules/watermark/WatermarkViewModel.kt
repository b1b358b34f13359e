package com.prirero.android.modules.watermark

/**
 * Whether the current event shows its watermark over the screens: the event's watermark
 * configuration turns it on with `enabled`; without one it stays hidden.
 */
class WatermarkViewModel(private val config: Map<String, Any?>?) {

    enum class WatermarkState { VISIBLE, HIDDEN }

    fun currentState(): WatermarkState =
        if (config?.get("enabled") == true) WatermarkState.VISIBLE else WatermarkState.HIDDEN
}
