/*
 * Exposes PresetHolder's prebuilt preset as a no-argument function that returns the same instance
 * on every call.
 */
package o

object PresetInitializer : Function0<exitActiveAudioMode> {
    override fun invoke(): exitActiveAudioMode {
        return PresetHolder.preset
    }
}
