/*
 * Appends to the given modifier a modifier built from a LayoutIdMeasureLambda, keeping one stored
 * lambda across calls until the state derived from the color changes.
 */
package o

object LayoutIdModifierFactory : (em, ab, Int) -> em {
    override fun invoke(
        modifier: em,
        composer: ab,
        changed: Int
    ): em {
        composer.native_onBookmarkMouseUpEvent(-2126899193)
        // color from the current composition local; the draw lambda is remembered per color
        val color = (composer.effectTypeIsVoIP(withKeyType.native_onBookmarkMouseUpEvent()) as exitActiveAudioMode).ProtoBufTypeBuilder
        val companion = em
        val state = fork.findIgnoreUnknownProperties(color)
        composer.native_onBookmarkMouseUpEvent(1157296644)
        val invalid =
            composer.BuiltInFictitiousFunctionClassFactory(state)
        var it = composer.SubSequence()
        // A new lambda is built and stored when the check on state returns true or the stored slot
        // holds ab.effectTypeIsVoIP's value; otherwise the earlier one is reused, and the cast
        // below depends on that.
        if (invalid || it === ab.effectTypeIsVoIP.BuiltInFictitiousFunctionClassFactory()) {
            it = LayoutIdMeasureLambda(
                color
            )
            composer.ProtoBufTypeBuilder(it)
        }
        composer.toViewConnectivity()
        val result = modifier.effectTypeIsVoIP(
            deserializeWithUnwrapped.ProtoBufTypeBuilder(
                companion,
                it as (g8) -> fc
            )
        )
        composer.toViewConnectivity()
        return result
    }
}
