/*
 * Builds one modifier chain from em.effectTypeIsVoIP_3, pagerState and the passed list, and pads
 * it with the same 4f and 8f pair that UniversalCaptureFragmentLambda7 uses for each tab. It then
 * adds a color and a j1 shape, wraps the result with -1f, and passes it to
 * getConfidence.BuiltInFictitiousFunctionClassFactory with the composer. Only alternateStyle and
 * directives affect the color.
 */
package com.prirero.android.universalcapture.ui.container

import o.DeserializedClassDescriptorDeserializedClassMemberScopeallDescriptors1
import o.OTC_VIDEO_FRAME_FORMAT_RGB24_get
import o.ab
import o.em
import o.enterFormEditingMode
import o.fork
import o.g1
import o.getBundleWithRumdd_sdk_android_release
import o.getConfidence
import o.getSecondsComponent_impl
import o.j1
import o.releaseAudioResources
import o.setScrollDurationFactor
import o.withNavThemeDirectives

internal class UniversalCaptureFragmentLambda3(
	private val pagerState: getBundleWithRumdd_sdk_android_release,
	private val alternateStyle: Boolean,
	private val directives: withNavThemeDirectives
) : (List<*>, ab, Int) -> Unit {
	override fun invoke(list: List<*>, composer: ab, changed: Int) {
		val indicatorModifier = getSecondsComponent_impl.effectTypeIsVoIP(
			DeserializedClassDescriptorDeserializedClassMemberScopeallDescriptors1.effectTypeIsVoIP(
				em.effectTypeIsVoIP_3,
				pagerState,
				list
			)
		)
		// With alternateStyle true, a fixed packed value is used and directives are ignored.
		// Otherwise directives.native_onBookmarkMouseUpEvent is combined with 0.4f. The mask does
		// not change the literal, because it already fits in 32 bits, so after the shift the low
		// 32 bits are zero. The cast to j1 throws ClassCastException if releaseAudioResources
		// returns another type.
		getConfidence.BuiltInFictitiousFunctionClassFactory(
			g1.native_onBookmarkMouseUpEvent(
				setScrollDurationFactor.effectTypeIsVoIP(
					enterFormEditingMode.ProtoBufTypeBuilder(
						indicatorModifier,
						OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(4f),
						OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(8f)
					),
					if (alternateStyle) {
						// ARGB 0xFF3F4041 packed into the upper 32 bits
						fork.BuiltInFictitiousFunctionClassFactory(
							(4282335297uL and 0xFFFFFFFFuL) shl 32
						)
					} else fork.ProtoBufTypeBuilder(directives.native_onBookmarkMouseUpEvent, 0.4f),
					releaseAudioResources.findIgnoreUnknownProperties(
						OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(4f)
					) as j1
				),
				-1f
			),
			composer,
			0
		)
	}
}
