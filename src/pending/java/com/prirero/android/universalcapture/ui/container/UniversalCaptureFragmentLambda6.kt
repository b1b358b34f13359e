/*
 * Emits one tab's icon. s4 resolves tab.icon with the composer, and the result goes to
 * native_getReferences with directives.native_onBookmarkMouseUpEvent. Unlike the text in
 * UniversalCaptureFragmentLambda5, this color does not depend on selected or alternateStyle.
 */
package com.prirero.android.universalcapture.ui.container

import com.prirero.android.universalcapture.ui.UniversalCaptureTab
import o.ab
import o.native_getReferences
import o.s4
import o.withNavThemeDirectives

internal class UniversalCaptureFragmentLambda6(
	private val tab: UniversalCaptureTab,
	private val directives: withNavThemeDirectives
) : Function2<ab, Int, Unit> {
	override operator fun invoke(composer: ab, changed: Int) {
		// Uses the same skip test as UniversalCaptureFragmentLambda5: a masked changed of 2
		// together with a true printStackTrace() emits nothing.
		if ((changed and 0xb) == 2 && composer.printStackTrace()) {
			composer.hasFeature()
		} else {
			native_getReferences.findIgnoreUnknownProperties(
				s4.findIgnoreUnknownProperties(
					tab.icon,
					composer,
					0
				),
				null,
				null,
				directives.native_onBookmarkMouseUpEvent,
				composer,
				56,
				4
			)
		}
	}
}
