/*
 * Builds one of two bodies, chosen by submitting. When true, it builds a layout anchored at
 * Alignment.TopStart whose child comes from dispatchNestedPrePerformAccessibilityAction with a
 * modifier given 1.0f. When false, it passes the translated text for live-stream.polling.submit to
 * a7.findIgnoreUnknownProperties.
 */
package o

import androidx.compose.runtime.Applier
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection

internal class BadgeDrawLambda(private var translator: StyleToken) : (Boolean, ab, Int) -> Unit {
    override fun invoke(submitting: Boolean, composer: ab, i: Int) {
        // If i and 0xe is zero, the flags gain 4 when composer.effectTypeIsVoIP(submitting)
        // returns true, or 2 when it returns false; otherwise i is kept. Example: i = 16 with a
        // false result gives 18, and i = 0 with a true result gives 4.
        val flags = if (i and 0xe == 0) i or (if (composer.effectTypeIsVoIP(submitting)) 4 else 2) else i
        // 18 and 0x5b is 18, so flags of 18 reach hasFeature when printStackTrace is true. 4 and
        // 0x5b is 0, so flags of 4 always take a building branch.
        if (flags and 0x5b == 18 && composer.printStackTrace()) {
            composer.hasFeature()
        } else if (submitting) {
            composer.native_onBookmarkMouseUpEvent(-510654160)
            val em1 = getSecondsComponent_impl.effectTypeIsVoIP(em.effectTypeIsVoIP_3)
            composer.native_onBookmarkMouseUpEvent(733328855)
            val boxPolicy = getConfidence.effectTypeIsVoIP(Alignment.TopStart, false, composer)
            composer.native_onBookmarkMouseUpEvent(-1323940314)
            // density, direction and qc1 are read through composer.effectTypeIsVoIP and handed to
            // bv.native_onBookmarkMouseUpEvent below, each with its own setter from
            // getTYPE_QUALIFIER_NICKNAME_FQNAME.
            val density = composer.effectTypeIsVoIP(q9.findIgnoreUnknownProperties()) as y9
            val direction = composer.effectTypeIsVoIP(q9.onScreenBlur()) as LayoutDirection
            val qc1 = composer.effectTypeIsVoIP(q9.setCurrentDocument()) as qc
            val function = getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent_3.native_onBookmarkMouseUpEvent()
            val function1 = ll.BuiltInFictitiousFunctionClassFactory(em1)
            // Throws IllegalStateException unless this result is an Applier.
            if (composer.r8lambdalFv7snXUTpSTC_Lf8q86qBflY8U_2() !is Applier) {
                throw IllegalStateException("Invalid applier")
            }
            composer.isDecided()
            // Exactly one of ProtoBufTypeBuilder(function) and A() runs, chosen by
            // accessget_navViewp.
            if (composer.accessget_navViewp()) {
                composer.ProtoBufTypeBuilder(function)
            } else {
                composer.A()
            }
            composer.findIgnoreUnknownProperties()
            bv.native_onBookmarkMouseUpEvent(composer, boxPolicy, getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent_3.ProtoBufTypeBuilder())
            bv.native_onBookmarkMouseUpEvent(composer, density, getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent_3.effectTypeIsVoIP())
            bv.native_onBookmarkMouseUpEvent(composer, direction, getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent_3.findIgnoreUnknownProperties())
            bv.native_onBookmarkMouseUpEvent(composer, qc1, getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent_3.setIconSize())
            composer.native_onBookmarkMouseUpEvent()
            function1.invoke(bh(composer), composer, 0)
            composer.native_onBookmarkMouseUpEvent(2058660585)
            val boxScope: RumActionScopeCompanion = lambdainitListeners2com_prirero_android_lock_event_set_SetLockFragment.INSTANCE
            val em2 = includeValue.ProtoBufTypeBuilder(getSecondsComponent_impl.native_onBookmarkMouseUpEvent(em.effectTypeIsVoIP_3), 1.0f)
            val em3 = boxScope.effectTypeIsVoIP(em2, Alignment.BuiltInFictitiousFunctionClassFactory())
            dispatchNestedPrePerformAccessibilityAction.BuiltInFictitiousFunctionClassFactory(
                em3, fork.BuiltInFictitiousFunctionClassFactory_3.removeAppearanceStreamGenerator(), 0.0f, 0L, 0,
                composer, 48, 28
            )
            // These four toViewConnectivity calls match the four keyed
            // native_onBookmarkMouseUpEvent calls above, and removeAppearanceStreamGenerator
            // follows isDecided. Keep the counts equal when adding a keyed call.
            composer.toViewConnectivity()
            composer.removeAppearanceStreamGenerator()
            composer.toViewConnectivity()
            composer.toViewConnectivity()
            composer.toViewConnectivity()
        } else {
            composer.native_onBookmarkMouseUpEvent(-510653641)
            val em1 = getSecondsComponent_impl.effectTypeIsVoIP(em.effectTypeIsVoIP_3)
            val text = this.translator.translate("live-stream.polling.submit")
            val encoder = WrappedNativeVideoEncoder.ProtoBufTypeBuilder(
                WrappedNativeVideoEncoder.effectTypeIsVoIP.BuiltInFictitiousFunctionClassFactory()
            )
            a7.findIgnoreUnknownProperties(
                text, em1, 0L, 0L, null, null, null, 0L, null, encoder, 0L, 0, false, 0, 0,
                null, null, composer, 48, 0, 130556
            )
            // This single toViewConnectivity matches the one keyed call that opens this branch.
            composer.toViewConnectivity()
        }
    }
}
