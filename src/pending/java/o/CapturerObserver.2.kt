/*
 * Draws the upvote chip for a live-stream question in composer-driven code: QuestionUpvotes works
 * out which of its four inputs changed, builds a row holding a thumb-up icon and the upvote count,
 * then registers a lambda that re-runs it. The question's id and upvote count and the two booleans
 * become colors, modifiers and text, and the optional callback becomes a cached click lambda. All
 * state lives in the composer that is passed in and handed back. Its keyed start calls and
 * matching end calls must stay balanced and in this order.
 */
package o

import androidx.compose.runtime.Applier
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection
import com.prirero.android.helpers.ContrastModeHelper
import com.prirero.android.ui.livestream.model.Question

/**
 * Holds no state of its own; its only member is the static entry point in the companion object.
 */
class CapturerObserver {

    companion object {

        // Upvote chip of a live-stream question: a thumb-up icon followed by the upvote count.
        // The chip is clickable only when a callback is given, and nothing is drawn when
        // isOnBookmark is false. The recompose scope re-runs it with the same inputs.
        @JvmStatic
        fun QuestionUpvotes(
            isOnBookmark: Boolean,
            onBookmark: Question,
            isBookmarked: Boolean,
            onHideQuestion: ((String) -> Unit)?,
            composer: ab,
            changed: Int
        ) {
            var composer = composer
            // Every later call uses the composer returned here, not the one passed in.
            composer = composer.BuiltInFictitiousFunctionClassFactory(-430611551)
            var dirty: Int
            // Each parameter owns a 3-bit slot in changed: bits 1-3 for isOnBookmark (mask 14),
            // then 112, 896 and 7168 for the next three. A slot is worked out here only when the
            // caller left it zero. The answer from the composer picks the higher value (4, 32,
            // 256, 2048) or the lower one (2, 16, 128, 1024).
            if (changed and 14 == 0) {
                dirty = if (composer.effectTypeIsVoIP(isOnBookmark)) 4 else 2
                dirty = dirty or changed
            } else {
                // A caller-filled first slot keeps its bits, and the other slots are still ORed in
                // below.
                dirty = changed
            }
            if (changed and 112 == 0) {
                dirty = dirty or if (composer.BuiltInFictitiousFunctionClassFactory(onBookmark)) 32 else 16
            }
            if (changed and 896 == 0) {
                dirty = dirty or if (composer.effectTypeIsVoIP(isBookmarked)) 256 else 128
            }
            if (changed and 7168 == 0) {
                dirty = dirty or if (composer.effectTypeIsVoIP(onHideQuestion)) 2048 else 1024
            }
            // Skipped when no input changed and the composer allows skipping.
            if (dirty and 5851 != 1170 || !composer.printStackTrace()) {
                if (isOnBookmark) {
                    // Both lookups are cast to fixed types, so a differently typed value throws
                    // ClassCastException here.
                    val iconColor = (composer.effectTypeIsVoIP(AesCmacKeyFormat.BuiltInFictitiousFunctionClassFactory()) as getLabelColor)
                    val celebrationParticles = (composer.effectTypeIsVoIP(tanh.effectTypeIsVoIP())) as ContrastModeHelper
                    val isClickable = onHideQuestion != null

                    val circleShape = Alignment.onScreenBlur()

                    val bgCircle = setScrollDurationFactor.effectTypeIsVoIP(em.effectTypeIsVoIP_3,
                            iconColor.effectTypeIsVoIP[0].native_onBookmarkMouseUpEvent,
                            releaseAudioResources.findIgnoreUnknownProperties(OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(4f)) as j1
                    )

                    composer.native_onBookmarkMouseUpEvent(-773142364)
                    // Without a callback the plain modifier is used, so the chip gets no click
                    // handling.
                    val bgClickable = if (isClickable) {
                        val verticalSpacer = em.effectTypeIsVoIP_3
                        // This keyed call is closed by the toViewConnectivity call just below. The
                        // outer call above is closed after the if, so both branches leave the
                        // composer at the same depth.
                        composer.native_onBookmarkMouseUpEvent(511388516)
                        val callbackChanged: Boolean = composer.BuiltInFictitiousFunctionClassFactory(onHideQuestion)
                        val invalid: Boolean = composer.BuiltInFictitiousFunctionClassFactory(onBookmark)
                        var empty2 = composer.SubSequence()
                        // The stored lambda is reused unless the callback or the question changed,
                        // or the slot still holds the empty marker. The new lambda passes the
                        // question id to onHideQuestion.
                        if (callbackChanged || invalid || empty2 === ab.effectTypeIsVoIP.BuiltInFictitiousFunctionClassFactory()) {
                            empty2 = { if (onHideQuestion != null) onHideQuestion(onBookmark.getId()) }
                            composer.ProtoBufTypeBuilder(empty2)
                        }
                        composer.toViewConnectivity()

                        HardwareVideoEncoderYuvFormat2.effectTypeIsVoIP(
                                HardwareVideoEncoderYuvFormat1.BuiltInFictitiousFunctionClassFactory(verticalSpacer, false, empty2 as () -> Unit, 7),
                                OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(1f),
                                if (isBookmarked) iconColor.findIgnoreUnknownProperties else iconColor.BuiltInFictitiousFunctionClassFactory[1].native_onBookmarkMouseUpEvent,
                                releaseAudioResources.findIgnoreUnknownProperties(OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(4f)) as j1
                        )
                    } else {
                        em.effectTypeIsVoIP_3
                    }
                    composer.toViewConnectivity()

                    val bgPadding = enterFormEditingMode.findIgnoreUnknownProperties(bgCircle.effectTypeIsVoIP(bgClickable), OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(8f))
                    composer.native_onBookmarkMouseUpEvent(693286680)
                    val innerNode = glVertexAttrib3fv.native_onBookmarkMouseUpEvent(CameraDialogFragment.findIgnoreUnknownProperties(), circleShape, composer)
                    composer.native_onBookmarkMouseUpEvent(-1323940314)
                    val density2 = (composer.effectTypeIsVoIP(q9.findIgnoreUnknownProperties())) as y9
                    val bgPaddingModifier = (composer.effectTypeIsVoIP(q9.onScreenBlur())) as LayoutDirection
                    val viewConfiguration2 = (composer.effectTypeIsVoIP(q9.setCurrentDocument())) as qc
                    val factoryContent = getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.native_onBookmarkMouseUpEvent()
                    val rowContent = ll.BuiltInFictitiousFunctionClassFactory(bgPadding)
                    // Anything other than an Applier ends the call with IllegalStateException.
                    if (composer.r8lambdalFv7snXUTpSTC_Lf8q86qBflY8U_2() !is Applier<*>) {
                        throw IllegalStateException("Invalid applier")
                    }
                    composer.isDecided()
                    // One of two paths is taken, depending on what accessget_navViewp() reports:
                    // factoryContent is handed to ProtoBufTypeBuilder, or A() is called.
                    if (composer.accessget_navViewp()) composer.ProtoBufTypeBuilder(factoryContent) else composer.A()
                    composer.findIgnoreUnknownProperties()
                    // These four calls apply the measure policy, density, layout direction and
                    // viewConfiguration2 to the new node, in this fixed order.
                    bv.native_onBookmarkMouseUpEvent(composer, innerNode, getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.ProtoBufTypeBuilder())
                    bv.native_onBookmarkMouseUpEvent(composer, density2, getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.effectTypeIsVoIP())
                    bv.native_onBookmarkMouseUpEvent(composer, bgPaddingModifier, getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.findIgnoreUnknownProperties())
                    bv.native_onBookmarkMouseUpEvent(composer, viewConfiguration2, getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.setIconSize())
                    composer.native_onBookmarkMouseUpEvent()
                    // Runs the row content with a fresh wrapper around the same composer.
                    rowContent.invoke(bh(composer), composer, 0)
                    composer.native_onBookmarkMouseUpEvent(2058660585)
                    val contentDescription = "upvote"
                    // The icon is sized 16 and padded by 4 in the fourth position before the
                    // thumb-up drawable is drawn.
                    val modifierByIndex = enterFormEditingMode.BuiltInFictitiousFunctionClassFactory(getSecondsComponent_impl.removeAppearanceStreamGenerator(em.effectTypeIsVoIP_3, OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(16f)), 0.0f, 0.0f, OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(4f), 0.0f, 11)
                    val tint = if (isBookmarked) iconColor.findIgnoreUnknownProperties else iconColor.BuiltInFictitiousFunctionClassFactory[1].native_onBookmarkMouseUpEvent
                    native_getReferences.findIgnoreUnknownProperties(s4.findIgnoreUnknownProperties(com.prirero.wipo.R.drawable.thumb_up, composer, 0), contentDescription, modifierByIndex, tint, composer, 440, 0)
                    val text = onBookmark.getUpvotes().toString()
                    // Packed text size of 14 (float bits with the unit in the upper word).
                    val length = xc.effectTypeIsVoIP(14.0f.toBits().toLong() and 0xffffffffL or 0x100000000L)
                    // The first color is used for the count only when the question is bookmarked
                    // and the appearance is not Dark. In any other case the first list entry is
                    // used.
                    val color2 = if (isBookmarked && celebrationParticles.ProtoBufTypeBuilder != ContrastModeHelper.Appearance.Dark) iconColor.findIgnoreUnknownProperties else iconColor.BuiltInFictitiousFunctionClassFactory[0].native_onBookmarkMouseUpEvent
                    a7.findIgnoreUnknownProperties(text, null, color2, length, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058)
                    composer.toViewConnectivity()
                    // Closes, in reverse order, what was opened for the row and its content.
                    // Reordering these calls would leave the composer unbalanced.
                    composer.removeAppearanceStreamGenerator()
                    composer.toViewConnectivity()
                    composer.toViewConnectivity()
                }

            } else {
                composer.hasFeature()
            }
            val bgCircle2 = composer.setIconSize()
            // A null result means there is no restart scope, so nothing is registered.
            if (bgCircle2 == null) {
                return
            }
            bgCircle2.findIgnoreUnknownProperties { restartComposer: ab, _: Int ->
                // Converts the changed flags for the restarted call.
                val flags = changed or 1
                // Each slot's higher value moves down to the lower one. Example: changed = 4 gives
                // flags 5, highBits 4 and lowBits 0. The result is (5 and 9) or (4 shr 1) = 3, so
                // the restarted call sees the lower value 2 plus bit 0. With changed = 0 the
                // restarted call gets 1.
                val lowBits = 0x12492492 and flags
                val highBits = 0x24924924 and flags
                QuestionUpvotes(isOnBookmark, onBookmark, isBookmarked, onHideQuestion, restartComposer,
                        flags and 0xc9249249.toInt() or (highBits shr 1 or lowBits) or (lowBits shl 1 and highBits))
            }
        }
    }


}
