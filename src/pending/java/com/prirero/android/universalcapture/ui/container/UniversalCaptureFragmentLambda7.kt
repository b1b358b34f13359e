/*
 * Emits one InlineList entry for each element of tabs, in list order; an empty list emits nothing.
 * For each tab it checks whether that position is the one pagerState reports and builds a modifier
 * from layoutScope padded by 4f and 8f. It also passes a UniversalCaptureFragmentLambda4 callback
 * that scrolls to that position, along with wrapped UniversalCaptureFragmentLambda5 and
 * UniversalCaptureFragmentLambda6 content.
 */
package com.prirero.android.universalcapture.ui.container

import com.prirero.android.universalcapture.ui.UniversalCaptureTab
import kotlinx.coroutines.CoroutineScope
import o.InlineList
import o.IntrinsicMeasureBlocksVerticalMaxWidth12
import o.OTC_VIDEO_FRAME_FORMAT_RGB24_get
import o.ab
import o.d5
import o.em
import o.enterFormEditingMode
import o.getBundleWithRumdd_sdk_android_release
import o.setButtonTintMode
import o.setMirror_on_local_render
import o.withNavThemeDirectives

internal class UniversalCaptureFragmentLambda7(
	private val tabs: List<UniversalCaptureTab>,
	private val pagerState: getBundleWithRumdd_sdk_android_release,
	private val layoutScope: setMirror_on_local_render,
	private val directives: withNavThemeDirectives,
	private val scope: CoroutineScope,
	private val mode: setButtonTintMode,
	private val alternateStyle: Boolean
) : Function2<ab, Int, Unit> {
	override operator fun invoke(composer: ab, changed: Int) {
		if ((changed and 0xb) == 2 && composer.printStackTrace()) {
			composer.hasFeature()
		} else {
			var i = 0
			for (tab in tabs) {
				// index is copied before ++i so that the selected check and the callback both use
				// this entry's position.
				val index = i
				// Reads pagerState.findIgnoreUnknownProperties as a d5 and its value as a Number.
				// With three tabs and a value of 1, only the second tab is selected; a value
				// outside 0 until tabs.size selects none. A value of another type throws
				// ClassCastException.
				val selected = ((pagerState.findIgnoreUnknownProperties as d5)
					.native_onBookmarkMouseUpEvent() as Number).toInt() == index
				val tabModifier = setMirror_on_local_render.ProtoBufTypeBuilder(
					layoutScope,
					em.effectTypeIsVoIP_3
				)
				val paddedModifier = enterFormEditingMode.ProtoBufTypeBuilder(
					tabModifier,
					OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(4f),
					OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(8f)
				)
				// InlineList and UniversalCaptureFragmentLambda5 receive the same selected value,
				// so the entry state and the text color agree. The integers 1847258109 and
				// 729998974 are the same for every tab.
				InlineList.effectTypeIsVoIP(
					selected,
					UniversalCaptureFragmentLambda4(scope, pagerState, index),
					paddedModifier,
					false,
					IntrinsicMeasureBlocksVerticalMaxWidth12.BuiltInFictitiousFunctionClassFactory(
						composer,
						1847258109,
						UniversalCaptureFragmentLambda5(
							mode,
							tab,
							alternateStyle,
							directives,
							selected
						)
					),
					IntrinsicMeasureBlocksVerticalMaxWidth12.BuiltInFictitiousFunctionClassFactory(
						composer,
						729998974,
						UniversalCaptureFragmentLambda6(tab, directives)
					),
					null,
					directives.native_onBookmarkMouseUpEvent,
					directives.updateHead,
					composer,
					221184,
					72
				)
				++i
			}
		}
	}
}
