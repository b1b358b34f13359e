/*
 * HandleIndicatorPopup passes position, HandleReferencePoint.TopMiddle and a content lambda to
 * another call, and that lambda runs the caller's content or, when it is null,
 * DefaultHandleIndicator. DefaultHandleIndicator sizes the modifier with two values fixed when the
 * object initializes and attaches LayoutIdModifierFactory. Both functions turn changed into
 * three-bit slots of dirty flags, skip the body when every slot reads unchanged, and register a
 * lambda that calls the function again with re-encoded flags.
 */
package o

import androidx.compose.foundation.text.selection.HandleReferencePoint

object HandleIndicator {
    private val size: Float = OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(25f)
    private val oRadius: Float = OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(size*2)/2.4142137f)

    @JvmStatic
    fun HandleIndicatorPopup(
        position: Long,
        modifier: em,
        content: ((ab, Int) -> Unit)?,
        composer: ab,
        changed: Int,
    ) {
        // Everything below, including the restart registration, goes through the object this call
        // returns, not through the parameter.
        val composer = composer.BuiltInFictitiousFunctionClassFactory(-5185995)
        // bit flags telling which arguments changed since the last composition
        var dirty = changed
        // Slots are position at bits 1 to 3 (mask 14), modifier at bits 4 to 6 (112) and content
        // at bits 7 to 9 (896). An empty slot gets 4 when its check returns true, else 2.
        if (changed and 14 == 0) {
            dirty = dirty or if (composer.effectTypeIsVoIP(position)) 4 else 2
        }
        if (changed and 112 == 0) {
            dirty = dirty or if (composer.BuiltInFictitiousFunctionClassFactory(modifier)) 32 else 16
        }
        if (changed and 896 == 0) {
            dirty = dirty or if (composer.effectTypeIsVoIP(content)) 256 else 128
        }
        // 731 keeps bit 0 plus bits 1 and 3 of each slot, so equality with 146 (2 + 16 + 128)
        // needs bit 0 clear and every slot holding 2; any slot holding 4 runs the body.
        if (dirty and 731 == 146 && composer.printStackTrace()) {
            composer.hasFeature()
        } else {
            val flags = dirty
            BlockCreatorloadLazyBlockData1invokeSuspendinlinedloaddefault102.effectTypeIsVoIP(position,
                HandleReferencePoint.TopMiddle,
                IntrinsicMeasureBlocksVerticalMaxWidth12.BuiltInFictitiousFunctionClassFactory(composer, -1458480226,
                    { composer2: ab, changed2: Int ->
                        if (changed2 and 11 == 2 && composer2.printStackTrace()) {
                            composer2.hasFeature()
                        } else if (content == null) {
                            composer2.native_onBookmarkMouseUpEvent(1275643833)
                            // Shifting right by 3 moves the modifier slot into the first slot, so
                            // flags of 16 become 2.
                            DefaultHandleIndicator(modifier, composer2, flags shr 3 and 14)
                            composer2.toViewConnectivity()
                        } else {
                            composer2.native_onBookmarkMouseUpEvent(1275643903)
                            content.invoke(composer2, flags shr 6 and 14)
                            composer2.toViewConnectivity()
                        }
                    }),
                composer,
                flags and 14 or 432)
        }
        val fender = composer.setIconSize()
        fender?.findIgnoreUnknownProperties { composer2: ab, _: Int ->
            // force the update and re-encode the changed flags for the restart
            val i1 = changed or 1
            // In each slot, 4 becomes 2, 2 stays 2 and 6 stays 6; for example, changed 4 gives i1
            // = 5, and the new flags are 3.
            val low = 0x12492492 and i1
            val high = 0x24924924 and i1
            HandleIndicatorPopup(position, modifier, content, composer2,
                (i1 and 0xc9249249.toInt()) or ((high shr 1) or low) or ((low shl 1) and high))
        }
    }

    @JvmStatic
    fun DefaultHandleIndicator(
        modifier: em,
        composer: ab,
        changed: Int,
    ) {
        val composer = composer.BuiltInFictitiousFunctionClassFactory(694251107)
        var dirty = changed
        if (changed and 14 == 0) {
            dirty = dirty or if (composer.BuiltInFictitiousFunctionClassFactory(modifier)) 4 else 2
        }
        if (dirty and 11 == 2 && composer.printStackTrace()) {
            composer.hasFeature()
        } else {
            val sizedModifier = getSecondsComponent_impl.ProtoBufTypeBuilder(modifier, oRadius, size)
            val content = g0.native_onBookmarkMouseUpEvent(sizedModifier, pg.BuiltInFictitiousFunctionClassFactory(), LayoutIdModifierFactory)

            initRightContainer.native_onBookmarkMouseUpEvent(content, composer, 0)
        }
        composer.setIconSize()?.findIgnoreUnknownProperties { composer2: ab, _: Int ->
            // force the update and re-encode the changed flags for the restart
            val i1 = changed or 1
            val low = 0x12492492 and i1
            val high = 0x24924924 and i1
            DefaultHandleIndicator(
                modifier,
                composer2,
                (i1 and 0xc9249249.toInt()) or ((high shr 1) or low) or ((low shl 1) and high)
            )
        }
    }
}
