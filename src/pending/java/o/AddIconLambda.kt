/*
 * Draws an add icon: unless the composer lets it skip, it builds a vector named "Filled.Add" on
 * first use and stores it in a shared static field. It then hands that vector and a tint color to
 * native_getReferences.ProtoBufTypeBuilder. Later calls reuse the stored vector, so the path is
 * built only while that field is null.
 */
package o

import com.prirero.android.helpers.Themer
import kotlin.jvm.internal.Lambda

/**
 * Lambda<Unit>(2) records an arity of two, which matches Function2, so this singleton can be
 * passed wherever a two-argument function is expected; invoke only forwards to render.
 */
object AddIconLambda : Lambda<Unit>(2), Function2<ab, Int, Unit> {
    override fun invoke(composer: ab, changed: Int) {
        render(composer, changed)
    }

    fun render(composer: ab, changed: Int) {
        // Skip when nothing changed
        if ((changed and 0xb) == 2 && composer.printStackTrace()) {
            composer.hasFeature()
            return
        }
        // The "Filled.Add" vector is built once and cached
        var icon = addOnConnectionFailedListener.effectTypeIsVoIP
        if (icon == null) {
            val builder = iq.findIgnoreUnknownProperties("Filled.Add",
                    OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(24.0f),
                    OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(24.0f),
                    24.0f, 24.0f, 0L, 0, false, 224, null)
            val fillType = ViewSizeResolversize31.effectTypeIsVoIP()
            val fill: i4 = j3(fork.BuiltInFictitiousFunctionClassFactory.findIgnoreUnknownProperties(), null)
            val strokeCap = j4.ProtoBufTypeBuilder.BuiltInFictitiousFunctionClassFactory()
            val strokeJoin = j2.ProtoBufTypeBuilder.BuiltInFictitiousFunctionClassFactory()
            // The fourteen k4 entries below are appended in order to this list, and the whole list
            // is passed at the build call below, so their order is kept.
            val path = k3()
            path.findIgnoreUnknownProperties.add(k4.OverwritingInputMerger(19.0f, 13.0f))
            path.findIgnoreUnknownProperties.add(k4.setCurrentDocument(-6.0f))
            path.findIgnoreUnknownProperties.add(k4.printStackTrace(6.0f))
            path.findIgnoreUnknownProperties.add(k4.setCurrentDocument(-2.0f))
            path.findIgnoreUnknownProperties.add(k4.printStackTrace(-6.0f))
            path.findIgnoreUnknownProperties.add(k4.native_onBookmarkMouseUpEvent(5.0f))
            path.findIgnoreUnknownProperties.add(k4.printStackTrace(-2.0f))
            path.findIgnoreUnknownProperties.add(k4.setCurrentDocument(6.0f))
            path.findIgnoreUnknownProperties.add(k4.ClassifierNamePolicySHORT(5.0f))
            path.findIgnoreUnknownProperties.add(k4.setCurrentDocument(2.0f))
            path.findIgnoreUnknownProperties.add(k4.printStackTrace(6.0f))
            path.findIgnoreUnknownProperties.add(k4.setCurrentDocument(6.0f))
            path.findIgnoreUnknownProperties.add(k4.printStackTrace(2.0f))
            path.findIgnoreUnknownProperties.add(k4.findIgnoreUnknownProperties.INSTANCE)
            icon = iq.findIgnoreUnknownProperties
                    .effectTypeIsVoIP(builder, path.findIgnoreUnknownProperties, fillType, "", fill, strokeCap, strokeJoin)
                    .native_onBookmarkMouseUpEvent()
            // Storing the result here is what makes later renders skip this whole branch.
            addOnConnectionFailedListener.effectTypeIsVoIP = icon
        }
        val color: Int = Themer.getIconTintColor()
        // The Int color is widened and moved into the upper 32 bits of a Long: 0xFF000000
        // sign-extends to 0xFFFFFFFFFF000000, and shl 32 gives 0xFF00000000000000, with the low 32
        // bits zero. icon!! throws if the stored value is null.
        native_getReferences.ProtoBufTypeBuilder(icon!!, "", null,
                fork.BuiltInFictitiousFunctionClassFactory(color.toLong() shl 32), composer, 48, 4)
    }
}
