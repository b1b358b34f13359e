/*
 * Wraps an overscroll effect as a draw modifier: the draw callback gets a canvas from the content
 * scope, paints the effect's parts on it, then may ask for another pass. The parts come in four
 * pairs, handled in a fixed order, and each pair goes through the same steps. Equality and hashing
 * depend on the effect alone.
 */
package o

import android.graphics.Canvas

private class DrawOverscrollModifier(
    private val overscrollEffect: getAdapterPositionInRecyclerView,
    inspectorInfo: (ph) -> Unit
) :
    pi(inspectorInfo),
    LocalNotificationDocument {
    override fun native_onBookmarkMouseUpEvent(contentScope: ii) {
        contentScope.BuiltInFictitiousFunctionClassFactory()
        val effect = overscrollEffect
        // An unchecked cast: a scope of any other type throws ClassCastException.
        val scope = contentScope as im
        // nothing is drawn while the container is empty
        if (!ge.onScreenBlur(effect.BuiltInFictitiousFunctionClassFactory_3)) {
            val drawCanvas = scope.native_onBookmarkMouseUpEvent().effectTypeIsVoIP()
            effect.removeAppearanceStreamGenerator.native_onBookmarkMouseUpEvent()
            val canvas: Canvas = gk.yx_(drawCanvas)
            var redraw = false
            // For each pair, a part whose xK_ value is nonzero is drawn and then finished; if its
            // partner is still running, the partner is drawn and fling.xM_ gets the first part,
            // the partner's xK_ value and 0.
            if (fling.xK_(effect.onScreenBlur) != 0.0f) {
                effect.xz_(scope, effect.onScreenBlur, canvas)
                effect.onScreenBlur.finish()
            }
            if (!effect.ProtoBufTypeBuilder_3.isFinished) {
                // redraw is still false at this point, so plain assignment gives the same result
                // as the OR used in later pairs.
                redraw = effect.xy_(scope, effect.ProtoBufTypeBuilder_3, canvas)
                fling.xM_(effect.onScreenBlur, fling.xK_(effect.ProtoBufTypeBuilder_3), 0.0f)
            }
            if (fling.xK_(effect.updateHead) != 0.0f) {
                effect.xx_(scope, effect.updateHead, canvas)
                effect.updateHead.finish()
            }
            if (!effect.scheduleImpl.isFinished) {
                // The draw call comes before || redraw, so it still runs after an earlier pair has
                // set redraw.
                redraw = effect.xA_(scope, effect.scheduleImpl, canvas) || redraw
                fling.xM_(effect.updateHead, fling.xK_(effect.scheduleImpl), 0.0f)
            }
            if (fling.xK_(effect.r8lambdalFv7snXUTpSTC_Lf8q86qBflY8U_2) != 0.0f) {
                effect.xy_(scope, effect.r8lambdalFv7snXUTpSTC_Lf8q86qBflY8U_2, canvas)
                effect.r8lambdalFv7snXUTpSTC_Lf8q86qBflY8U_2.finish()
            }
            if (!effect.OverwritingInputMerger.isFinished) {
                redraw = effect.xz_(scope, effect.OverwritingInputMerger, canvas) || redraw
                fling.xM_(
                    effect.r8lambdalFv7snXUTpSTC_Lf8q86qBflY8U_2,
                    fling.xK_(effect.OverwritingInputMerger),
                    0.0f
                )
            }
            if (fling.xK_(effect.findIgnoreUnknownProperties_3) != 0.0f) {
                effect.xA_(scope, effect.findIgnoreUnknownProperties_3, canvas)
                effect.findIgnoreUnknownProperties_3.finish()
            }
            if (!effect.native_onBookmarkMouseUpEvent.isFinished) {
                redraw = effect.xx_(scope, effect.native_onBookmarkMouseUpEvent, canvas) || redraw
                fling.xM_(
                    effect.findIgnoreUnknownProperties_3,
                    fling.xK_(effect.native_onBookmarkMouseUpEvent),
                    0.0f
                )
            }
            // The follow-up call runs only if some draw returned true and the effect's
            // effectTypeIsVoIP flag is set.
            if (redraw && effect.effectTypeIsVoIP) {
                effect.removeAppearanceStreamGenerator.BuiltInFictitiousFunctionClassFactory(Unit)
            }
        }
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrawOverscrollModifier) return false
        // inspectorInfo plays no part, which keeps equals consistent with hashCode.
        return overscrollEffect == other.overscrollEffect
    }
    override fun hashCode(): Int {
        return overscrollEffect.hashCode()
    }
    override fun toString(): String {
        return "DrawOverscrollModifier(overscrollEffect=$overscrollEffect)"
    }
}
