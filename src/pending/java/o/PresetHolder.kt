/*
 * Builds a preset once when the object initializes and exposes a second handle made by passing
 * PresetInitializer, which returns that preset, to am.
 */
package o

object PresetHolder {

    @JvmStatic
    val lazyPreset: ba<exitActiveAudioMode> = am(d3 as d0<exitActiveAudioMode>, PresetInitializer)

    @JvmStatic
    val preset: exitActiveAudioMode

    init {
        // The literal is masked to its low 32 bits and shifted into the upper half of a 64-bit
        // unsigned value.
        val lockBackgroundColor = fork.BuiltInFictitiousFunctionClassFactory((4282550004L.toULong() and 0xffffffffUL) shl 32)
        preset = exitActiveAudioMode(
                lockBackgroundColor,
                fork.ProtoBufTypeBuilder(lockBackgroundColor, 0.4f)
        )
    }
}
