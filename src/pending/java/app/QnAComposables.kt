/*
 * Builds the sort header of a Q&A list from a shared QnAControlsState, whose sorting value is read
 * through d5 and written through MutableState. A remembered expanded flag links the pieces: the
 * options label flips it, the chevron rotation and the label background follow it, and the close
 * callback and both menu entries set it back to false. The direction toggle appears only for the
 * two time orders and swaps between them, while the options label and menu appear only when
 * showSortingOptions is true. Each pass checks change bits to decide whether to emit anything, and
 * it ends by registering a restart that calls the same method again with bit 0 of changed set.
 */
package app

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ContrastModeHelper
import com.prirero.android.ui.livestream.state.QnASorting
import com.prirero.wipo.R
import o.CameraDialogFragment
import o.HardwareVideoEncoderYuvFormat1
import o.HardwareVideoEncoderYuvFormat2
import o.IntrinsicMeasureBlocksVerticalMaxWidth12
import o.OTC_VIDEO_FRAME_FORMAT_RGB24_get
import o.a7
import o.ab
import o.accesscheckValue
import androidx.compose.runtime.Applier
import o.bh
import o.bv
import o.couldDeserialize
import o.d5
import o.em
import o.enterFormEditingMode
import o.fj
import o.fork
import o.getConfidence
import o.getTYPE_QUALIFIER_NICKNAME_FQNAME
import o.glVertexAttrib3fv
import o.hm
import o.isSetterVisible
import o.j1
import o.ll
import o.native_getReferences
import o.onRequestSendAccessibilityEvent
import o.q9
import o.qc
import o.releaseAudioResources
import o.s4
import o.setScrollDurationFactor
import o.ud
import o.xb
import o.xc
import o.y9

// Header of the QnA list: the sort direction toggle and, when enabled, the sort options menu.
object QnAComposables {

    /**
     * Renders the bar in one pass and re-registers itself for restart at the end. In changed, bits
     * 1 to 3 describe qnAControlsState and bits 4 to 6 describe showSortingOptions. When a field
     * is zero, the method works out that field itself.
     */
    @JvmStatic
    fun QnASortingBar(
        qnAControlsState: QnAControlsState,
        showSortingOptions: Boolean,
        parentComposer: ab?,
        changed: Int
    ) {
        // Throws NullPointerException when parentComposer is null. Every later call, including the
        // restart lookup at the end, uses the returned composer, not parentComposer.
        val composer = parentComposer!!.BuiltInFictitiousFunctionClassFactory(-144873725)
        // Change flags for the state and for the options switch
        val dirty: Int
        // When the caller left the state field empty,
        // composer.BuiltInFictitiousFunctionClassFactory(qnAControlsState) decides it: true adds 4
        // and false adds 2. Example: changed = 0 with the state reported unchanged gives dirty =
        // 2.
        if ((changed and 0xe) == 0) {
            dirty = changed or if (composer.BuiltInFictitiousFunctionClassFactory(qnAControlsState)) 4 else 2
        } else dirty = changed

        val dirty2: Int
        // Same scheme for showSortingOptions, one field higher: true from effectTypeIsVoIP adds 32
        // and false adds 16. Continuing the example, an unchanged flag gives dirty2 = 2 or 16 =
        // 18.
        if ((changed and 0x70) == 0) {
            dirty2 = dirty or if (composer.effectTypeIsVoIP(showSortingOptions)) 32 else 16
        } else dirty2 = dirty

        // 0x5b keeps bits 0, 1, 3, 4 and 6, so the test equals 18 only when both parameters read
        // as unchanged (2 and 16) and bit 0 is clear. Example: dirty2 = 18 with printStackTrace()
        // true goes to the else branch. A changed state gives 4 or 16 = 20, which masks to 16, so
        // the body runs. If printStackTrace() returns false, the body runs whatever the bits say.
        if ((dirty2 and 0x5b) != 18 || !composer.printStackTrace()) {
            // Both reads are cast straight to AppColors and ContrastModeHelper, so a different
            // provided type throws ClassCastException. The code below reads backgrounds and
            // foregrounds at index 1, so each list needs at least two entries.
            val iBookCompositionLocals = composer.effectTypeIsVoIP(AppColorLocals.localAppColors()) as AppColors
            val iBookCompositionLocals2 = composer.effectTypeIsVoIP(ContrastModeLocals.localContrastModeHelper()) as ContrastModeHelper
            // The outer modifier takes backgrounds[0] with the shape from hm, then passes 12.0f
            // through enterFormEditingMode.findIgnoreUnknownProperties. The inner options row
            // later reuses that last call with 4.0f.
            val modifier2 = setScrollDurationFactor.effectTypeIsVoIP(em.effectTypeIsVoIP_3, iBookCompositionLocals.backgrounds[0].native_onBookmarkMouseUpEvent, hm.BuiltInFictitiousFunctionClassFactory()).let { enterFormEditingMode.findIgnoreUnknownProperties(it, OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(12.0f)) }
            val properties = Alignment.onScreenBlur()
            composer.native_onBookmarkMouseUpEvent(693286680)
            // The measure policy is built from CameraDialogFragment.findIgnoreUnknownProperties()
            // and the alignment just read. It is the first of the four values written into the new
            // node further down.
            val rowMeasurePolicy = glVertexAttrib3fv.native_onBookmarkMouseUpEvent(CameraDialogFragment.findIgnoreUnknownProperties(), properties, composer)
            composer.native_onBookmarkMouseUpEvent(-1323940314)
            // Density, layout direction and view configuration are read from three q9 keys and
            // cast. The same trio is read again before each nested layout, so every node write
            // gets values read in the current pass.
            val density = composer.effectTypeIsVoIP(q9.findIgnoreUnknownProperties()) as y9
            val layoutDirection = composer.effectTypeIsVoIP(q9.onScreenBlur()) as LayoutDirection
            val viewConfiguration = composer.effectTypeIsVoIP(q9.setCurrentDocument()) as qc
            val updaterFactory = getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.native_onBookmarkMouseUpEvent()
            val factory_materializerOf = ll.BuiltInFictitiousFunctionClassFactory(modifier2)
            // Throws IllegalStateException unless the returned object is an Applier. The same check
            // guards every layout block below.
            if (composer.r8lambdalFv7snXUTpSTC_Lf8q86qBflY8U_2() !is Applier) throw IllegalStateException("Invalid applier")
            composer.isDecided()
            // When accessget_navViewp() is true, the node is created from updaterFactory through
            // ProtoBufTypeBuilder; otherwise A() is called instead of creating one.
            if (composer.accessget_navViewp()) composer.ProtoBufTypeBuilder(updaterFactory) else composer.A()
            composer.findIgnoreUnknownProperties()
            // The four bv calls write the measure policy, density, layout direction and view
            // configuration, each through its own setter from the same holder. Keep each value
            // paired with its setter when editing.
            bv.native_onBookmarkMouseUpEvent(composer, rowMeasurePolicy, getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.ProtoBufTypeBuilder())
            bv.native_onBookmarkMouseUpEvent(composer, density, getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.effectTypeIsVoIP())
            bv.native_onBookmarkMouseUpEvent(composer, layoutDirection, getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.findIgnoreUnknownProperties())
            bv.native_onBookmarkMouseUpEvent(composer, viewConfiguration, getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.setIconSize())
            // factory_materializerOf runs with the modifier captured above before any child is
            // emitted. The 2058660585 call comes last, so the children that follow are emitted
            // after it.
            composer.native_onBookmarkMouseUpEvent();factory_materializerOf.invoke(bh(composer), composer, 0);composer.native_onBookmarkMouseUpEvent(2058660585)
            // Cast from a shared INSTANCE. It is used only for the element placed between the
            // direction toggle and the options block.
            val swapVisibility = onRequestSendAccessibilityEvent.INSTANCE as isSetterVisible
            // Remembered "menu expanded" state
            composer.native_onBookmarkMouseUpEvent(-492369756)
            // composer.SubSequence() returns the stored slot, and the comparison with
            // ab.effectTypeIsVoIP.BuiltInFictitiousFunctionClassFactory() detects an empty slot.
            // The false flag is therefore created and stored only on the first pass, and later
            // passes get the same object back.
            var rememberedExpanded = composer.SubSequence()
            if (rememberedExpanded === ab.effectTypeIsVoIP.BuiltInFictitiousFunctionClassFactory()) {
                rememberedExpanded = mutableStateOf(false)
                composer.ProtoBufTypeBuilder(rememberedExpanded)
            }
            composer.toViewConnectivity()
            val expandedState = rememberedExpanded as MutableState
            // The current sorting is read through d5 here and written through MutableState inside the click
            // lambdas, so the same object must support both.
            val qnasort = (qnAControlsState.sorting as d5).native_onBookmarkMouseUpEvent() as QnASorting
            // Only the two time orders draw the direction toggle; Upvotes and any other value just
            // open and close an empty group. Each toggle swaps between TimeDescending and
            // TimeAscending and also collapses the menu, so clicking the toggle hides open
            // options.
            when (qnasort) {
                QnASorting.Upvotes -> {
                    // In Upvotes order no toggle is drawn, so the direction control disappears
                    // until a time order is chosen again.
                    composer.native_onBookmarkMouseUpEvent(-2054673809);composer.toViewConnectivity()
                }
                QnASorting.TimeDescending -> {
                    composer.native_onBookmarkMouseUpEvent(-2054673724)
                    // The label names the current order, not the one a click switches to:
                    // TimeDescending shows the newest_top text.
                    val contentDescription2 = Translations.getInstance().translate("qna.sort_direction.newest_top")
                    val modifier9 = em.effectTypeIsVoIP_3
                    composer.native_onBookmarkMouseUpEvent(511388516)
                    val changed11 = composer.BuiltInFictitiousFunctionClassFactory(qnAControlsState)
                    val changed12 = composer.BuiltInFictitiousFunctionClassFactory(expandedState)
                    var rememberedValue4 = composer.SubSequence()
                    // The click lambda captures both qnAControlsState and expandedState. It is
                    // rebuilt when either one reports a change or when the slot is still empty;
                    // otherwise the stored lambda is reused.
                    if (changed11 || changed12 || rememberedValue4 === ab.effectTypeIsVoIP.BuiltInFictitiousFunctionClassFactory()) {
                        rememberedValue4 = {
                            (qnAControlsState.sorting as MutableState).setValue(QnASorting.TimeAscending)
                            expandedState.setValue(false)
                        }
                        composer.ProtoBufTypeBuilder(rememberedValue4)
                    }
                    composer.toViewConnectivity()
                    val modifier10 = enterFormEditingMode.BuiltInFictitiousFunctionClassFactory(HardwareVideoEncoderYuvFormat1.BuiltInFictitiousFunctionClassFactory(modifier9, false, rememberedValue4 as Function0<Unit>, 7), 0.0f, 0.0f, OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(4.0f), 0.0f, 11)
                    // The style argument packs two words: the raw bits of 12.0f in the low 32 bits
                    // and 1 in the high 32 bits. Since 12.0f is 0x41400000, the long is
                    // 0x141400000. Every text in this bar uses the same packed value.
                    a7.findIgnoreUnknownProperties(contentDescription2, modifier10, iBookCompositionLocals.foregrounds[1].native_onBookmarkMouseUpEvent, xc.effectTypeIsVoIP((12.0f.toBits().toLong() and 0xffffffffL) or 0x100000000L), null, ud.effectTypeIsVoIP.toViewConnectivity(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131024)
                    // ic_sorting is drawn after the label with foregrounds[1], the same colour as
                    // the text. The trailing toViewConnectivity() closes this branch's group.
                    native_getReferences.findIgnoreUnknownProperties(s4.findIgnoreUnknownProperties(R.drawable.ic_sorting, composer, 0), null, null, iBookCompositionLocals.foregrounds[1].native_onBookmarkMouseUpEvent, composer, 56, 4);composer.toViewConnectivity()
                }
                QnASorting.TimeAscending -> {
                    composer.native_onBookmarkMouseUpEvent(-2054672967)
                    // Mirror of the TimeDescending branch: it shows the newest_bottom text, and a
                    // click restores TimeDescending.
                    val contentDescription3 = Translations.getInstance().translate("qna.sort_direction.newest_bottom")
                    val modifier12 = em.effectTypeIsVoIP_3
                    composer.native_onBookmarkMouseUpEvent(511388516)
                    val changed18 = composer.BuiltInFictitiousFunctionClassFactory(qnAControlsState)
                    val changed19 = composer.BuiltInFictitiousFunctionClassFactory(expandedState)
                    var rememberedValue7 = composer.SubSequence()
                    // Same rebuild rule as the other branch; the stored lambda differs only in the
                    // order it writes.
                    if (changed18 || changed19 || rememberedValue7 === ab.effectTypeIsVoIP.BuiltInFictitiousFunctionClassFactory()) {
                        rememberedValue7 = {
                            (qnAControlsState.sorting as MutableState).setValue(QnASorting.TimeDescending)
                            expandedState.setValue(false)
                        }
                        composer.ProtoBufTypeBuilder(rememberedValue7)
                    }
                    composer.toViewConnectivity()
                    val modifier13 = enterFormEditingMode.BuiltInFictitiousFunctionClassFactory(HardwareVideoEncoderYuvFormat1.BuiltInFictitiousFunctionClassFactory(modifier12, false, rememberedValue7 as Function0<Unit>, 7), 0.0f, 0.0f, OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(4.0f), 0.0f, 11)
                    a7.findIgnoreUnknownProperties(contentDescription3, modifier13, iBookCompositionLocals.foregrounds[1].native_onBookmarkMouseUpEvent, xc.effectTypeIsVoIP((12.0f.toBits().toLong() and 0xffffffffL) or 0x100000000L), null, ud.effectTypeIsVoIP.toViewConnectivity(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131024)
                    native_getReferences.findIgnoreUnknownProperties(s4.findIgnoreUnknownProperties(R.drawable.ic_sorting, composer, 0), null, null, iBookCompositionLocals.foregrounds[1].native_onBookmarkMouseUpEvent, composer, 56, 4);composer.toViewConnectivity()
                }
                else -> {
                    // Any QnASorting value other than the three named ones falls here and draws
                    // nothing.
                    composer.native_onBookmarkMouseUpEvent(-2054672239);composer.toViewConnectivity()
                }
            }
            // Emitted after the direction branch and before the options block, from swapVisibility
            // and 1.0f. Its position is the same whether or not either neighbour is drawn.
            getConfidence.BuiltInFictitiousFunctionClassFactory(isSetterVisible.native_onBookmarkMouseUpEvent(swapVisibility, em.effectTypeIsVoIP_3, 1.0f), composer, 0)
            composer.native_onBookmarkMouseUpEvent(-893558105)
            // With showSortingOptions false, nothing else is emitted; only the -893558105 group
            // opened just above remains, and it is closed at the end of the body.
            if (showSortingOptions) {
                val alignment_Horizontal = Alignment.scheduleImpl()
                composer.native_onBookmarkMouseUpEvent(733328855)
                // A second container wraps the options label and the menu. Its measure policy
                // comes from getConfidence.effectTypeIsVoIP with the alignment from
                // Alignment.scheduleImpl() and false.
                val vertical = getConfidence.effectTypeIsVoIP(alignment_Horizontal, false, composer)
                composer.native_onBookmarkMouseUpEvent(-1323940314)
                val density2 = composer.effectTypeIsVoIP(q9.findIgnoreUnknownProperties()) as y9
                val layoutDirection2 = composer.effectTypeIsVoIP(q9.onScreenBlur()) as LayoutDirection
                val viewConfiguration2 = composer.effectTypeIsVoIP(q9.setCurrentDocument()) as qc
                val updaterFactory2 = getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.native_onBookmarkMouseUpEvent()
                val factory_materializerOf2 = ll.BuiltInFictitiousFunctionClassFactory(em.effectTypeIsVoIP_3)
                if (composer.r8lambdalFv7snXUTpSTC_Lf8q86qBflY8U_2() !is Applier) throw IllegalStateException("Invalid applier")
                composer.isDecided()
                if (composer.accessget_navViewp()) composer.ProtoBufTypeBuilder(updaterFactory2) else composer.A()
                composer.findIgnoreUnknownProperties()
                bv.native_onBookmarkMouseUpEvent(composer, vertical, getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.ProtoBufTypeBuilder())
                bv.native_onBookmarkMouseUpEvent(composer, density2, getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.effectTypeIsVoIP())
                bv.native_onBookmarkMouseUpEvent(composer, layoutDirection2, getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.findIgnoreUnknownProperties())
                bv.native_onBookmarkMouseUpEvent(composer, viewConfiguration2, getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.setIconSize())
                composer.native_onBookmarkMouseUpEvent();factory_materializerOf2.invoke(bh(composer), composer, 0);composer.native_onBookmarkMouseUpEvent(2058660585)
                // expanded is the same object as expandedState, seen as d5. Reading it during
                // composition is what lets the chevron, the background and the menu follow the
                // flag.
                val expanded = expandedState as d5
                // Chevron rotation follows the menu state
                val float = (couldDeserialize.native_onBookmarkMouseUpEvent(if (expanded.native_onBookmarkMouseUpEvent() as Boolean) 180.0f else 0.0f, null, 0.0f, composer, 0, 14).native_onBookmarkMouseUpEvent() as Number).toFloat()
                val properties_2 = Alignment.onScreenBlur()
                val modifier32: em
                if (expanded.native_onBookmarkMouseUpEvent() as Boolean) {
                    val modifier31 = em.effectTypeIsVoIP_3
                    // Only an expanded label gets a background. Any non-Default contrast
                    // appearance uses the helper's Background1 colour shifted into the upper 32
                    // bits of a long, and Default uses backgrounds[1]. When collapsed, the
                    // modifier stays plain.
                    val color3 = if (iBookCompositionLocals2.appearance != ContrastModeHelper.Appearance.Default) fork.BuiltInFictitiousFunctionClassFactory(iBookCompositionLocals2.getColor(ContrastModeColor.Background1).toLong() shl 32) else iBookCompositionLocals.backgrounds[1].native_onBookmarkMouseUpEvent
                    modifier32 = setScrollDurationFactor.effectTypeIsVoIP(modifier31, color3, releaseAudioResources.findIgnoreUnknownProperties(OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(4.0f)) as j1)
                } else {
                    modifier32 = em.effectTypeIsVoIP_3
                }
                // 4.0f is applied outside the optional background, so the expanded and collapsed
                // forms both get it.
                val modifier29 = enterFormEditingMode.findIgnoreUnknownProperties(modifier32, OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(4.0f))
                composer.native_onBookmarkMouseUpEvent(693286680)
                val rowMeasurePolicy_2 = glVertexAttrib3fv.native_onBookmarkMouseUpEvent(CameraDialogFragment.findIgnoreUnknownProperties(), properties_2, composer)
                composer.native_onBookmarkMouseUpEvent(-1323940314)
                val density3 = composer.effectTypeIsVoIP(q9.findIgnoreUnknownProperties()) as y9
                val layoutDirection3 = composer.effectTypeIsVoIP(q9.onScreenBlur()) as LayoutDirection
                val viewConfiguration3 = composer.effectTypeIsVoIP(q9.setCurrentDocument()) as qc
                val updaterFactory3 = getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.native_onBookmarkMouseUpEvent()
                val factory_materializerOf3 = ll.BuiltInFictitiousFunctionClassFactory(modifier29)
                if (composer.r8lambdalFv7snXUTpSTC_Lf8q86qBflY8U_2() !is Applier) throw IllegalStateException("Invalid applier")
                composer.isDecided()
                if (composer.accessget_navViewp()) composer.ProtoBufTypeBuilder(updaterFactory3) else composer.A()
                composer.findIgnoreUnknownProperties()
                bv.native_onBookmarkMouseUpEvent(composer, rowMeasurePolicy_2, getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.ProtoBufTypeBuilder())
                bv.native_onBookmarkMouseUpEvent(composer, density3, getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.effectTypeIsVoIP())
                bv.native_onBookmarkMouseUpEvent(composer, layoutDirection3, getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.findIgnoreUnknownProperties())
                bv.native_onBookmarkMouseUpEvent(composer, viewConfiguration3, getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.setIconSize())
                composer.native_onBookmarkMouseUpEvent();factory_materializerOf3.invoke(bh(composer), composer, 0);composer.native_onBookmarkMouseUpEvent(2058660585)
                // TimeDescending and TimeAscending both show the newest text; only Upvotes shows
                // the upvotes text.
                val contentDescription = Translations.getInstance().translate(if ((qnAControlsState.sorting as d5).native_onBookmarkMouseUpEvent() as QnASorting == QnASorting.Upvotes) "qna.sort_options.upvotes" else "qna.sort_options.newest")
                val modifier5 = em.effectTypeIsVoIP_3
                // The toggle lambda is keyed only on expandedState and reads the flag when
                // clicked, so a stored lambda still flips the current value rather than a stale
                // one.
                composer.native_onBookmarkMouseUpEvent(1157296644);val changed2 = composer.BuiltInFictitiousFunctionClassFactory(expandedState);var rememberedValue = composer.SubSequence()
                if (changed2 || rememberedValue === ab.effectTypeIsVoIP.BuiltInFictitiousFunctionClassFactory()) {
                    rememberedValue = {
                        expandedState.setValue(!(expanded.native_onBookmarkMouseUpEvent() as Boolean))
                    }
                    composer.ProtoBufTypeBuilder(rememberedValue)
                }
                composer.toViewConnectivity()
                val modifier6 = HardwareVideoEncoderYuvFormat1.BuiltInFictitiousFunctionClassFactory(
                    modifier5,
                    false,
                    rememberedValue as Function0<Unit>,
                    7
                )
                // Unlike the direction toggle, the label and chevron use foregrounds[0].
                a7.findIgnoreUnknownProperties(contentDescription, modifier6, iBookCompositionLocals.foregrounds[0].native_onBookmarkMouseUpEvent, xc.effectTypeIsVoIP((12.0f.toBits().toLong() and 0xffffffffL) or 0x100000000L), null, ud.effectTypeIsVoIP.toViewConnectivity(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131024)
                // The chevron's rotation value reaches it through fj.ProtoBufTypeBuilder with the
                // float read above.
                native_getReferences.findIgnoreUnknownProperties(s4.findIgnoreUnknownProperties(R.drawable.ic_chevron, composer, 0), null, fj.ProtoBufTypeBuilder(em.effectTypeIsVoIP_3, float), iBookCompositionLocals.foregrounds[0].native_onBookmarkMouseUpEvent, composer, 56, 0)
                // These calls close the nested row opened for the label; the menu that follows is
                // emitted after them.
                composer.toViewConnectivity()
                composer.removeAppearanceStreamGenerator()
                composer.toViewConnectivity()
                composer.toViewConnectivity()
                // Sort options menu, shown below the toggle
                val rowSpacing = OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(0.0f)
                val layoutDirectionalSystemGestureInsets = OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(8.0f)
                // The offset long holds the first value's raw bits in the high 32 bits and the
                // second value's raw bits in the low 32 bits.
                val menuOffset = xb.findIgnoreUnknownProperties((rowSpacing.toBits().toLong() shl 32) or (layoutDirectionalSystemGestureInsets.toBits().toLong() and 0xffffffffL))
                val checked = expanded.native_onBookmarkMouseUpEvent() as Boolean
                // The menu surface switches colour only for the Dark appearance, unlike the
                // expanded label, which switches for any non-Default appearance. Dark uses the
                // helper's Background1 shifted into the upper 32 bits; other appearances use
                // backgrounds[0].
                val sortingState = if (iBookCompositionLocals2.appearance == ContrastModeHelper.Appearance.Dark) fork.BuiltInFictitiousFunctionClassFactory(iBookCompositionLocals2.getColor(ContrastModeColor.Background1).toLong() shl 32) else iBookCompositionLocals.backgrounds[0].native_onBookmarkMouseUpEvent
                // After the coloured background, Dark adds nothing more. Other appearances add a
                // HardwareVideoEncoderYuvFormat2 step built from 1.0f, backgrounds[1] and the same
                // 4.0f shape.
                val modifier14 = setScrollDurationFactor.effectTypeIsVoIP(em.effectTypeIsVoIP_3, sortingState, releaseAudioResources.findIgnoreUnknownProperties(OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(4.0f)) as j1).effectTypeIsVoIP(if (iBookCompositionLocals2.appearance == ContrastModeHelper.Appearance.Dark) em.effectTypeIsVoIP_3 else HardwareVideoEncoderYuvFormat2.effectTypeIsVoIP(em.effectTypeIsVoIP_3, OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(1.0f), iBookCompositionLocals.backgrounds[1].native_onBookmarkMouseUpEvent, releaseAudioResources.findIgnoreUnknownProperties(OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(4.0f)) as j1))
                // The close callback is remembered on expandedState alone and only ever writes
                // false. It is handed to accesscheckValue together with checked.
                composer.native_onBookmarkMouseUpEvent(1157296644);val changed25 = composer.BuiltInFictitiousFunctionClassFactory(expandedState);var rememberedValue16 = composer.SubSequence()
                if (changed25 || rememberedValue16 === ab.effectTypeIsVoIP.BuiltInFictitiousFunctionClassFactory()) {
                    rememberedValue16 = {
                        expandedState.setValue(false)
                    }
                    composer.ProtoBufTypeBuilder(rememberedValue16)
                }
                composer.toViewConnectivity()
                // The menu content is wrapped with key 69773292. When (menuChanged and 81) equals
                // 16 and printStackTrace() is true, hasFeature() is called and neither entry is
                // emitted. Example: menuChanged = 16 skips the entries, while 17 or 80 emit them.
                val function7 = IntrinsicMeasureBlocksVerticalMaxWidth12.BuiltInFictitiousFunctionClassFactory(composer, 69773292, { _: Any?, menuComposer: ab, menuChanged: Int ->
                    if ((menuChanged and 81) == 16 && menuComposer.printStackTrace()) {
                        menuComposer.hasFeature()
                    } else {
                        // Each entry writes the new order and collapses the menu in one click. The
                        // newest entry always sets TimeDescending, so an ascending order is
                        // replaced by descending rather than kept.
                        a7.findIgnoreUnknownProperties(Translations.getInstance().translate("qna.sort_options.upvotes"), HardwareVideoEncoderYuvFormat1.BuiltInFictitiousFunctionClassFactory(em.effectTypeIsVoIP_3, false, {
                            (qnAControlsState.sorting as MutableState).setValue(QnASorting.Upvotes)
                            expandedState.setValue(false)
                        }, 7), iBookCompositionLocals.foregrounds[0].native_onBookmarkMouseUpEvent, xc.effectTypeIsVoIP((12.0f.toBits().toLong() and 0xffffffffL) or 0x100000000L), null, ud.effectTypeIsVoIP.toViewConnectivity(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, menuComposer, 199680, 0, 131024)
                        a7.findIgnoreUnknownProperties(Translations.getInstance().translate("qna.sort_options.newest"), HardwareVideoEncoderYuvFormat1.BuiltInFictitiousFunctionClassFactory(em.effectTypeIsVoIP_3, false, {
                            (qnAControlsState.sorting as MutableState).setValue(QnASorting.TimeDescending)
                            expandedState.setValue(false)
                        }, 7), iBookCompositionLocals.foregrounds[0].native_onBookmarkMouseUpEvent, xc.effectTypeIsVoIP((12.0f.toBits().toLong() and 0xffffffffL) or 0x100000000L), null, ud.effectTypeIsVoIP.toViewConnectivity(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, menuComposer, 199680, 0, 131024)
                    }
                }) as Function3<*, *, *>
                // checked was read once during this pass. The menu sees a new value only when a
                // later pass reads the flag again.
                accesscheckValue.native_onBookmarkMouseUpEvent(checked, rememberedValue16 as Function0<Unit>, modifier14, menuOffset, null, function7, composer, 199680, 16)
                composer.toViewConnectivity()
                composer.removeAppearanceStreamGenerator()
                composer.toViewConnectivity()
                composer.toViewConnectivity()
            }
            // Each closing call here pairs with an earlier opening call (the -893558105 group, the
            // 2058660585 call and the keyed calls before the outer row), so add or remove them
            // together.
            composer.toViewConnectivity()
            composer.toViewConnectivity()
            composer.removeAppearanceStreamGenerator()
            composer.toViewConnectivity()
            composer.toViewConnectivity()
        } else {
            // Reached only when both parameters read as unchanged and printStackTrace() returned
            // true; no content is emitted in this pass.
            composer.hasFeature()
        }
        // setIconSize() may return null, and then no restart is registered. Otherwise the lambda
        // calls QnASortingBar again with the same arguments and changed or 1. Bit 0 is inside the
        // 0x5b mask, so a restarted pass never matches 18 and always runs the body. Example:
        // changed = 18 becomes 19, and 19 and 0x5b = 19.
        val block8 = composer.setIconSize()
        if (block8 != null) {
            block8.findIgnoreUnknownProperties { restartComposer: ab, _: Int ->
                QnASortingBar(
                    qnAControlsState,
                    showSortingOptions,
                    restartComposer,
                    changed or 1
                )
            }
        }
    }

}
