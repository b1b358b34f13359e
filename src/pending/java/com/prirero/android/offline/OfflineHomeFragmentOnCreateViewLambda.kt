/*
 * Builds the offline home screen by emitting nested layout content through the composer passed to
 * invoke: an outer column holding a cached image, then an inner tinted column with an
 * icon-and-title row, a translated message and a button, then a final body section. Each container
 * is opened by the same sequence of composer calls, given its measure policy and locals, filled
 * with children, and later closed by a fixed run of four composer calls, so openings and closings
 * must stay paired and in order. The painter's load state sets the image's height bounds, and
 * showFlag picks every color pair. Text comes from mode through translation keys, and the button
 * hands clicks to fragment.viewModel.
 */
package com.prirero.android.offline

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import coil.request.CachePolicy
import coil.size.Scale
import o.CameraDialogFragment
import o.Encoder
import o.FlowKt__ZipKtcombineTransform72
import o.ImageLoaderProvider
import o.IntrinsicMeasureBlocksVerticalMaxWidth12
import o.KClassImplgetLocalProperty211
import o.OTC_VIDEO_FRAME_FORMAT_RGB24_get
import o.OfflineHomeConfig
import o.OfflineHomeContent
import o.Person
import o.PreciseDurationField
import o.PrireRoRepositorystopWatching1
import o.StringsKt___StringsKtasIterableinlinedIterable1
import o.Translator
import o.a7
import o.ab
import androidx.compose.runtime.Applier
import o.bh
import o.bp
import o.bv
import o.countOneBits_xj2QHRw
import o.d5
import o.em
import o.enterFormEditingMode
import o.fork
import o.getBusySlots
import o.getRichValue
import o.getSecondsComponent_impl
import o.getTYPE_QUALIFIER_NICKNAME_FQNAME
import o.glVertexAttrib3fv
import o.hm
import o.isSetterVisible
import o.ll
import o.native_getReferences
import o.oo
import o.q9
import o.s4
import o.setScrollDurationFactor
import o.ud
import o.xc

/**
 * Holds all the screen reads as constructor fields: binding supplies the image URL and is passed
 * on to the notice and body content, colorA and colorB feed the button colors with colorB also
 * given to the notice, and stream goes only to the body.
 */
internal class OfflineHomeFragmentOnCreateViewLambda(private val binding: OfflineHomeConfig, private val showFlag: Boolean, private val mode: Translator, private val colorA: Long, private val colorB: Long, private val fragment: OfflineHomeFragment, private val stream: OfflineHomeContent) : (PrireRoRepositorystopWatching1, ab, Int) -> Unit {
    /**
     * Every container opened here is closed before returning: the row at the first run of closing
     * calls, the inner column at the second, and the outer column at the last.
     */
    override fun invoke(scope: PrireRoRepositorystopWatching1, composer: ab, i: Int) {
        // The mask 81 keeps bits 0, 4 and 6 of i, so the skip path needs bit 4 alone among them
        // set and composer.printStackTrace() true. For i = 16, 16 and 81 is 16, so the skip can
        // apply; for i = 17 the result is 17 and the full content is emitted.
        if ((i and 81) == 16 && composer.printStackTrace()) {
            composer.hasFeature()
            return
        }
        // Outer column
        composer.native_onBookmarkMouseUpEvent(-483455358)
        // The arrangement and Alignment.Start go to Person.ProtoBufTypeBuilder to get the column's
        // measure policy; the inner column repeats this exactly with its own copies.
        val verticalArrangement = CameraDialogFragment.onScreenBlur()
        val measurePolicy = Person.ProtoBufTypeBuilder(verticalArrangement, Alignment.Start, composer)
        composer.native_onBookmarkMouseUpEvent(-1323940314)
        val density = composer.effectTypeIsVoIP(q9.findIgnoreUnknownProperties())
        val layoutDirection = composer.effectTypeIsVoIP(q9.onScreenBlur())
        val viewConfiguration = composer.effectTypeIsVoIP(q9.setCurrentDocument())
        val function0 = getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.native_onBookmarkMouseUpEvent()
        val function3 = ll.BuiltInFictitiousFunctionClassFactory(em.effectTypeIsVoIP_3)
        // Fails with IllegalStateException when the object from composer is not an androidx
        // Applier, before anything is emitted for this column.
        if (composer.r8lambdalFv7snXUTpSTC_Lf8q86qBflY8U_2() !is Applier) {
            throw IllegalStateException("Invalid applier")
        }
        composer.isDecided()
        // Only the first branch passes function0, so the factory fetched above is used only when
        // composer.accessget_navViewp() is true.
        if (composer.accessget_navViewp()) {
            composer.ProtoBufTypeBuilder(function0)
        } else {
            composer.A()
        }
        composer.findIgnoreUnknownProperties()
        // The four values gathered above are handed over in this fixed order, each paired with its
        // own target from getTYPE_QUALIFIER_NICKNAME_FQNAME; the inner column and the row repeat
        // exactly this pairing.
        bv.native_onBookmarkMouseUpEvent(composer, measurePolicy, getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.ProtoBufTypeBuilder())
        bv.native_onBookmarkMouseUpEvent(composer, density, getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.effectTypeIsVoIP())
        bv.native_onBookmarkMouseUpEvent(composer, layoutDirection, getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.findIgnoreUnknownProperties())
        bv.native_onBookmarkMouseUpEvent(composer, viewConfiguration, getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.setIconSize())
        composer.native_onBookmarkMouseUpEvent()
        function3.invoke(bh<getTYPE_QUALIFIER_NICKNAME_FQNAME>(composer), composer, 0)
        composer.native_onBookmarkMouseUpEvent(2058660585)
        // Image request that reads from the cache but does not write to it
        val context = composer.effectTypeIsVoIP(oo.findIgnoreUnknownProperties())
        val builder = FlowKt__ZipKtcombineTransform72.effectTypeIsVoIP(context)
        // The same binding.imageUrl string is written to two builder fields, one paired with
        // CachePolicy.DISABLED and the other with READ_ONLY, so both entries carry the same URL.
        builder.native_onBookmarkMouseUpEvent = binding.imageUrl
        builder.toViewConnectivity = CachePolicy.DISABLED
        builder.findIgnoreUnknownProperties = binding.imageUrl
        builder.BuiltInFictitiousFunctionClassFactory_3 = CachePolicy.READ_ONLY
        val builder2 = builder.effectTypeIsVoIP(PreciseDurationField.effectTypeIsVoIP_3)
        // With Coil's Scale.FIT the image is sized to fit within the requested bounds rather than
        // fill them.
        builder2.accessconstructMessage = Scale.FIT
        val request = builder2.native_onBookmarkMouseUpEvent()
        // The painter comes from the finished request and the loader from ImageLoaderProvider; its
        // state is read below to size the image.
        val painter = getRichValue.findIgnoreUnknownProperties(request, ImageLoaderProvider.getImageLoader(), null, null, null, 0, composer, 60)
        // Reading the screen width here lets a width change be caught by the check that follows.
        val screenWidthDp = composer.effectTypeIsVoIP(oo.BuiltInFictitiousFunctionClassFactory()).screenWidthDp
        // Maximum image height, recomputed when the painter or the screen width changes
        composer.native_onBookmarkMouseUpEvent(511388516)
        // Both change checks run on every pass because `or` on Booleans does not short-circuit;
        // only the third test, after `||`, is skipped when either is true. A new
        // OfflineHomeFragmentOnCreateViewMaxHeight is then built and stored, and later passes
        // reuse it while painter and width stay the same.
        val painterChanged = composer.BuiltInFictitiousFunctionClassFactory(painter)
        val widthChanged = composer.BuiltInFictitiousFunctionClassFactory(screenWidthDp as Any)
        var maxHeightCalculation: Any? = composer.SubSequence()
        if (painterChanged or widthChanged || maxHeightCalculation === ab.effectTypeIsVoIP.BuiltInFictitiousFunctionClassFactory()) {
            maxHeightCalculation = OfflineHomeFragmentOnCreateViewMaxHeight(painter, screenWidthDp)
            composer.ProtoBufTypeBuilder(maxHeightCalculation as Any)
        }
        composer.toViewConnectivity()
        // The stored value must be a Function0 or this cast throws ClassCastException;
        // bp.effectTypeIsVoIP turns it into maxHeight, whose value is read for the upper bound
        // below.
        val maxHeight = bp.effectTypeIsVoIP(maxHeightCalculation as Function0<*>)
        val contentScale = ContentScale.BuiltInFictitiousFunctionClassFactory()
        val fillModifier = getSecondsComponent_impl.findIgnoreUnknownProperties(em.effectTypeIsVoIP_3)
        // The image takes no height once loading has failed
        val minHeight = if ((painter.setIconSize as d5<*>).native_onBookmarkMouseUpEvent() is Encoder.native_onBookmarkMouseUpEvent.findIgnoreUnknownProperties)
            OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(0.0f)
        else
            OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(45.0f)
        val maxHeightDp = if ((painter.setIconSize as d5<*>).native_onBookmarkMouseUpEvent() is Encoder.native_onBookmarkMouseUpEvent.findIgnoreUnknownProperties) {
            OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(0.0f)
        } else {
            // The value must be a Float or null or the cast throws; 210.7 is truncated to 210, and
            // null falls back to 45, making the maximum equal to the minimum.
            val number = maxHeight.native_onBookmarkMouseUpEvent() as Float?
            OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP((number?.toInt() ?: 45).toFloat())
        }
        val imageModifier = getSecondsComponent_impl.native_onBookmarkMouseUpEvent(fillModifier, minHeight, maxHeightDp)
        KClassImplgetLocalProperty211.findIgnoreUnknownProperties(painter, null, imageModifier, null, contentScale, 0.0f, null, composer, 24624, 104)
        // Inner column with its background
        val paddedModifier = enterFormEditingMode.BuiltInFictitiousFunctionClassFactory(em.effectTypeIsVoIP_3, 0.0f, OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(12.0f), 0.0f, 0.0f, 13)
        val backgroundColor = if (showFlag) {
            // The 32-bit constant is masked and shifted into the upper half of the Long, leaving
            // the lower 32 bits zero; every color constant below is packed the same way.
            fork.BuiltInFictitiousFunctionClassFactory((4280624679L and 0xffffffffL) shl 32)
        } else {
            fork.BuiltInFictitiousFunctionClassFactory.removeAppearanceStreamGenerator()
        }
        val columnModifier = enterFormEditingMode.findIgnoreUnknownProperties(setScrollDurationFactor.effectTypeIsVoIP(paddedModifier, backgroundColor, hm.BuiltInFictitiousFunctionClassFactory()), OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(16.0f))
        composer.native_onBookmarkMouseUpEvent(-483455358)
        val verticalArrangement2 = CameraDialogFragment.onScreenBlur()
        val measurePolicy2 = Person.ProtoBufTypeBuilder(verticalArrangement2, Alignment.Start, composer)
        composer.native_onBookmarkMouseUpEvent(-1323940314)
        val density2 = composer.effectTypeIsVoIP(q9.findIgnoreUnknownProperties())
        val layoutDirection2 = composer.effectTypeIsVoIP(q9.onScreenBlur())
        val viewConfiguration2 = composer.effectTypeIsVoIP(q9.setCurrentDocument())
        val function02 = getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.native_onBookmarkMouseUpEvent()
        // Where the outer column received em.effectTypeIsVoIP_3 here, the inner column receives
        // columnModifier with its spacing and background.
        val function32 = ll.BuiltInFictitiousFunctionClassFactory(columnModifier)
        if (composer.r8lambdalFv7snXUTpSTC_Lf8q86qBflY8U_2() !is Applier) {
            throw IllegalStateException("Invalid applier")
        }
        composer.isDecided()
        if (composer.accessget_navViewp()) {
            composer.ProtoBufTypeBuilder(function02)
        } else {
            composer.A()
        }
        composer.findIgnoreUnknownProperties()
        bv.native_onBookmarkMouseUpEvent(composer, measurePolicy2, getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.ProtoBufTypeBuilder())
        bv.native_onBookmarkMouseUpEvent(composer, density2, getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.effectTypeIsVoIP())
        bv.native_onBookmarkMouseUpEvent(composer, layoutDirection2, getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.findIgnoreUnknownProperties())
        bv.native_onBookmarkMouseUpEvent(composer, viewConfiguration2, getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.setIconSize())
        composer.native_onBookmarkMouseUpEvent()
        function32.invoke(bh<getTYPE_QUALIFIER_NICKNAME_FQNAME>(composer), composer, 0)
        composer.native_onBookmarkMouseUpEvent(2058660585)
        // Row with icon and title
        val verticalAlignment = Alignment.onScreenBlur()
        val rowModifier = enterFormEditingMode.BuiltInFictitiousFunctionClassFactory(em.effectTypeIsVoIP_3, 0.0f, 0.0f, 0.0f, OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(12.0f), 7)
        composer.native_onBookmarkMouseUpEvent(693286680)
        // The row's measure policy combines an arrangement from
        // CameraDialogFragment.findIgnoreUnknownProperties() with the alignment from
        // Alignment.onScreenBlur(), then follows the same setup sequence as both columns.
        val rowMeasurePolicy = glVertexAttrib3fv.native_onBookmarkMouseUpEvent(CameraDialogFragment.findIgnoreUnknownProperties(), verticalAlignment, composer)
        composer.native_onBookmarkMouseUpEvent(-1323940314)
        val density3 = composer.effectTypeIsVoIP(q9.findIgnoreUnknownProperties())
        val layoutDirection3 = composer.effectTypeIsVoIP(q9.onScreenBlur())
        val viewConfiguration3 = composer.effectTypeIsVoIP(q9.setCurrentDocument())
        val function03 = getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.native_onBookmarkMouseUpEvent()
        val function33 = ll.BuiltInFictitiousFunctionClassFactory(rowModifier)
        if (composer.r8lambdalFv7snXUTpSTC_Lf8q86qBflY8U_2() !is Applier) {
            throw IllegalStateException("Invalid applier")
        }
        composer.isDecided()
        if (composer.accessget_navViewp()) {
            composer.ProtoBufTypeBuilder(function03)
        } else {
            composer.A()
        }
        composer.findIgnoreUnknownProperties()
        bv.native_onBookmarkMouseUpEvent(composer, rowMeasurePolicy, getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.ProtoBufTypeBuilder())
        bv.native_onBookmarkMouseUpEvent(composer, density3, getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.effectTypeIsVoIP())
        bv.native_onBookmarkMouseUpEvent(composer, layoutDirection3, getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.findIgnoreUnknownProperties())
        bv.native_onBookmarkMouseUpEvent(composer, viewConfiguration3, getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.setIconSize())
        composer.native_onBookmarkMouseUpEvent()
        function33.invoke(bh<getTYPE_QUALIFIER_NICKNAME_FQNAME>(composer), composer, 0)
        composer.native_onBookmarkMouseUpEvent(2058660585)
        // The icon is the ic_offline drawable; when showFlag is true its tint uses the same
        // constant as the title color, and the two differ only in the other branch.
        val icon = s4.findIgnoreUnknownProperties(com.prirero.android.R.drawable.ic_offline, composer, 0)
        val iconTint = if (showFlag) {
            fork.BuiltInFictitiousFunctionClassFactory((4293191403L and 0xffffffffL) shl 32)
        } else {
            fork.BuiltInFictitiousFunctionClassFactory((4290691009L and 0xffffffffL) shl 32)
        }
        native_getReferences.findIgnoreUnknownProperties(icon, null, getSecondsComponent_impl.removeAppearanceStreamGenerator(enterFormEditingMode.BuiltInFictitiousFunctionClassFactory(em.effectTypeIsVoIP_3, 0.0f, 0.0f, OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(12.0f), 0.0f, 11), OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(36.0f)), iconTint, composer, 440, 0)
        val title = mode.translate("offline.notification.title")
        // The size Long holds the raw bits of 17.0f in its low 32 bits and sets bit 32 in the high
        // half; the message size below packs 14.0f the same way.
        val titleSize = xc.effectTypeIsVoIP(17.0f.toBits().toLong() and 0xffffffffL or 0x100000000L)
        val titleColor = if (showFlag) {
            fork.BuiltInFictitiousFunctionClassFactory((4293191403L and 0xffffffffL) shl 32)
        } else {
            fork.BuiltInFictitiousFunctionClassFactory((4279835162L and 0xffffffffL) shl 32)
        }
        // The title passes ud.effectTypeIsVoIP.BuiltInFictitiousFunctionClassFactory() in the
        // sixth slot, which the message call leaves null, so only the title gets that argument.
        a7.findIgnoreUnknownProperties(title, null, titleColor, titleSize, null, ud.effectTypeIsVoIP.BuiltInFictitiousFunctionClassFactory(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026)
        // This run of four calls follows the row's content; the same run later closes the inner
        // and outer columns, so each opening sequence is matched by exactly one run.
        composer.toViewConnectivity()
        composer.removeAppearanceStreamGenerator()
        composer.toViewConnectivity()
        composer.toViewConnectivity()
        // The message comes after the row inside the inner column and gets the 12 value in the
        // fourth slot, the same shape as rowModifier.
        val message = mode.translate("offline.home.message")
        val messageColor = if (showFlag) {
            fork.BuiltInFictitiousFunctionClassFactory((4289835960L and 0xffffffffL) shl 32)
        } else {
            fork.BuiltInFictitiousFunctionClassFactory((4283124814L and 0xffffffffL) shl 32)
        }
        val messageSize = xc.effectTypeIsVoIP(14.0f.toBits().toLong() and 0xffffffffL or 0x100000000L)
        a7.findIgnoreUnknownProperties(message, enterFormEditingMode.BuiltInFictitiousFunctionClassFactory(em.effectTypeIsVoIP_3, 0.0f, 0.0f, 0.0f, OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(12.0f), 7), messageColor, messageSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131056)
        // Button that calls the view model
        val buttonColors = countOneBits_xj2QHRw.native_onBookmarkMouseUpEvent(colorA, colorB, fork.BuiltInFictitiousFunctionClassFactory.setIconSize(), colorB, composer, 384, 0)
        // Clicks go to an OfflineHomeFragmentOnCreateViewButtonClick holding fragment.viewModel as
        // read at this moment; the button content is OfflineHomeFragmentOnCreateViewNotice built
        // from mode, colorB and binding, wrapped under the key 608405357 and cast to Function3,
        // which throws if the wrapper is not one.
        getBusySlots.native_onBookmarkMouseUpEvent(OfflineHomeFragmentOnCreateViewButtonClick(fragment.viewModel), em.effectTypeIsVoIP_3, false, null, null, null, null, buttonColors, null, IntrinsicMeasureBlocksVerticalMaxWidth12.BuiltInFictitiousFunctionClassFactory(composer, 608405357, OfflineHomeFragmentOnCreateViewNotice(mode, colorB, binding)) as Function3<isSetterVisible, ab, Int, Unit>, composer, 805306416, 380)
        // Closes the inner column, so what follows is placed in the outer column below the tinted
        // area.
        composer.toViewConnectivity()
        composer.removeAppearanceStreamGenerator()
        composer.toViewConnectivity()
        composer.toViewConnectivity()
        // The last child of the outer column is OfflineHomeFragmentOnCreateViewBody, built from
        // binding and stream, with the 12 value in the second slot like paddedModifier.
        StringsKt___StringsKtasIterableinlinedIterable1.ProtoBufTypeBuilder(enterFormEditingMode.BuiltInFictitiousFunctionClassFactory(em.effectTypeIsVoIP_3, 0.0f, OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(12.0f), 0.0f, 0.0f, 13), null, null, false, null, null, null, false, OfflineHomeFragmentOnCreateViewBody(binding, stream), composer, 6, 254)
        // Closes the outer column, the last container still open.
        composer.toViewConnectivity()
        composer.removeAppearanceStreamGenerator()
        composer.toViewConnectivity()
        composer.toViewConnectivity()
    }
}
