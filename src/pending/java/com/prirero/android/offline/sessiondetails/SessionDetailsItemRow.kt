/*
 * Draws one row for `$details`[index]: a 76 by 76 image generated from the string and its hash
 * code, then the string as 14 sp text in `$textColor`. The bitmap and the image size modifier are
 * each stored in c on the first call and read back on later calls. The row's node is then set up
 * through c in a fixed order: the factory or A() call, the four bv setter calls, then the
 * materialized modifier. The image and the text are emitted after that. Balancing calls end the
 * method.
 */
package com.prirero.android.offline.sessiondetails

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda
import o.CameraDialogFragment
import o.KClassImplgetLocalProperty211
import o.KotlinNamesAnnotationIntrospector
import o.OTC_VIDEO_FRAME_FORMAT_RGB24_get
import o.Person
import o.a7
import o.ab
import androidx.compose.runtime.Applier
import o.bh
import o.bufferedWriter
import o.bv
import o.em
import o.enterFormEditingMode
import o.getSecondsComponent_impl
import o.getTYPE_QUALIFIER_NICKNAME_FQNAME
import o.gj
import androidx.compose.ui.graphics.ImageBitmap
import o.ll
import o.q9
import o.qc
import o.treeAsTokens
import o.xc
import o.y9

class SessionDetailsItemRow(
    private val `$details`: List<String>,
    private val `$textColor`: Long
) :
        Lambda<Unit>(4),
        Function4<treeAsTokens, Int, ab, Int, Unit> {
    override fun invoke(
        `$this$items`: treeAsTokens,
        index: Int,
        c: ab,
        ci: Int
    ) {
        // Bits 0xe describe `$this$items` and bits 0x70 describe index. Each group is filled in
        // only when the caller left it zero: 4 or 2 for `$this$items`, and 32 or 16 for index,
        // depending on what c returns for each value.
        var changed = ci
        if ((ci and 0xe) == 0) {
            changed = ci or (if (c.BuiltInFictitiousFunctionClassFactory(`$this$items`)) 4 else 2)
        }
        if ((ci and 0x70) == 0) {
            changed = changed or (if (c.ProtoBufTypeBuilder(index)) 32 else 16)
        }
        // 0x2db keeps the bits worth 1, 2, 8, 16, 64, 128 and 512, and 146 is 2 + 16 + 128. For
        // example, ci = 128 with both c checks false gives 128 | 2 | 16 = 146, which matches. ci =
        // 0 gives 18, which never matches.
        if ((changed and 0x2db) == 146 && c.printStackTrace()) {
            c.hasFeature()
            return
        }
        // An index outside `$details` throws IndexOutOfBoundsException before anything is drawn.
        val s = `$details`[index]

        // remembered painter with the generated 76 x 76 bitmap for this entry
        c.native_onBookmarkMouseUpEvent(-492369756)
        var w = c.SubSequence()
        // The bitmap is built only when the stored slot equals the sentinel returned by
        // ab.effectTypeIsVoIP.BuiltInFictitiousFunctionClassFactory(). Later calls read the stored
        // value back instead.
        if (w === ab.effectTypeIsVoIP.BuiltInFictitiousFunctionClassFactory()) {
            val d = bufferedWriter.BuiltInFictitiousFunctionClassFactory(
                bufferedWriter.effectTypeIsVoIP(s),
                bufferedWriter.native_onBookmarkMouseUpEvent(s.hashCode())
            )
            // The width and height are 76 times the system density, truncated. For example, a
            // density of 2.625 gives 199.5 and then 199 pixels.
            val b = KotlinNamesAnnotationIntrospector.La_(
                    d as Drawable,
                    (Resources.getSystem().displayMetrics.density * 76.0f).toInt(),
                    (Resources.getSystem().displayMetrics.density * 76.0f).toInt(),
                    4
            )
            w = gj(b)
            c.ProtoBufTypeBuilder(w)
        }
        c.toViewConnectivity()
        // The cast throws ClassCastException if the stored value is not an ImageBitmap.
        val painter = w as ImageBitmap

        c.native_onBookmarkMouseUpEvent(-492369756)
        var sizeModifier = c.SubSequence()
        // The size modifier uses the same store-once pattern as the bitmap, with 76 passed through
        // OTC_VIDEO_FRAME_FORMAT_RGB24_get.
        if (sizeModifier === ab.effectTypeIsVoIP.BuiltInFictitiousFunctionClassFactory()) {
            sizeModifier = getSecondsComponent_impl.removeAppearanceStreamGenerator(
                    em.effectTypeIsVoIP,
                    OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(76.0f)
            )
            c.ProtoBufTypeBuilder(sizeModifier)
        }
        c.toViewConnectivity()
        val imageModifier = sizeModifier as em

        val columnModifier = enterFormEditingMode.BuiltInFictitiousFunctionClassFactory(
                em.effectTypeIsVoIP,
                0.0f,
                0.0f,
                OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(12.0f),
                0.0f,
                11
        )
        val alignment = Alignment.OverwritingInputMerger()
        c.native_onBookmarkMouseUpEvent(-483455358)
        // The measure policy, density, layout direction and view configuration are read here,
        // before the node is created, and written into it by the bv calls that follow.
        val measurePolicy = Person.ProtoBufTypeBuilder(CameraDialogFragment.onScreenBlur(), alignment, c)
        c.native_onBookmarkMouseUpEvent(-1323940314)
        val density = c.effectTypeIsVoIP(q9.findIgnoreUnknownProperties()) as y9
        val layoutDirection = c.effectTypeIsVoIP(q9.onScreenBlur()) as LayoutDirection
        val viewConfiguration = c.effectTypeIsVoIP(q9.setCurrentDocument()) as qc
        val factory = getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.native_onBookmarkMouseUpEvent()
        val materialized = ll.BuiltInFictitiousFunctionClassFactory(columnModifier)
        // Anything other than an Applier fails with IllegalStateException before any node is set
        // up.
        if (c.r8lambdalFv7snXUTpSTC_Lf8q86qBflY8U_2() !is Applier) {
            throw IllegalStateException("Invalid applier")
        }
        c.isDecided()
        // c.accessget_navViewp() decides whether factory is passed to c or c.A() is called. Either
        // way, the setter calls after it run in the same order.
        if (c.accessget_navViewp()) {
            c.ProtoBufTypeBuilder(factory)
        } else {
            c.A()
        }
        c.findIgnoreUnknownProperties()
        bv.native_onBookmarkMouseUpEvent(c, measurePolicy,
                getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.ProtoBufTypeBuilder())
        bv.native_onBookmarkMouseUpEvent(c, density,
                getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.effectTypeIsVoIP())
        bv.native_onBookmarkMouseUpEvent(c, layoutDirection,
                getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.findIgnoreUnknownProperties())
        bv.native_onBookmarkMouseUpEvent(c, viewConfiguration,
                getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.setIconSize())
        c.native_onBookmarkMouseUpEvent()
        // The materialized column modifier is applied only after the node exists and its four
        // values have been written.
        materialized.invoke(bh(c), c, 0)
        c.native_onBookmarkMouseUpEvent(2058660585)

        // The stored bitmap is drawn with an empty string and the 76 size modifier.
        KClassImplgetLocalProperty211.effectTypeIsVoIP(
                painter,
                "",
                imageModifier,
                c,
                440
        )

        // The text uses a separate modifier with 12 in the second spacing position, while the
        // column modifier uses 12 in the fourth.
        a7.findIgnoreUnknownProperties(
                s,
                enterFormEditingMode.BuiltInFictitiousFunctionClassFactory(
                        em.effectTypeIsVoIP,
                        0.0f,
                        OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(12.0f),
                        0.0f,
                        0.0f,
                        13
                ),
                `$textColor`,
                // 14 sp packed as a text unit value
                xc.effectTypeIsVoIP(14.0f.toBits().toLong() and 0xffffffffL or 0x100000000L),
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                c, 3120, 0, 131056
        )
        // These four calls pair with the start calls made after the measure policy was read.
        // Dropping or reordering one leaves c unbalanced.
        c.toViewConnectivity()
        c.removeAppearanceStreamGenerator()
        c.toViewConnectivity()
        c.toViewConnectivity()
    }
}
