/*
 * Emits the content of one UniversalCaptureTab. It creates a layout node measured with a TopStart
 * policy and holds one a7.findIgnoreUnknownProperties call. The first argument of that call comes
 * from mode and tab.type, and its color depends on alternateStyle and selected.
 * UniversalCaptureFragmentLambda7 builds one instance per tab and passes it its own selected
 * value. The body either skips all of this or runs the fixed sequence from the groups through the
 * closing calls.
 */
package com.prirero.android.universalcapture.ui.container

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection
import com.prirero.android.universalcapture.ui.UniversalCaptureTab
import o.a7
import o.ab
import androidx.compose.runtime.Applier
import o.bh
import o.bv
import o.em
import o.getConfidence
import o.getTYPE_QUALIFIER_NICKNAME_FQNAME
import o.ll
import o.lq
import o.native_enableRemoveHeadersFooters
import o.q9
import o.qc
import o.setButtonTintMode
import o.withNavThemeDirectives
import o.y9

internal class UniversalCaptureFragmentLambda5(
	private val mode: setButtonTintMode,
	private val tab: UniversalCaptureTab,
	private val alternateStyle: Boolean,
	private val directives: withNavThemeDirectives,
	private val selected: Boolean
) : Function2<ab, Int, Unit> {
	override operator fun invoke(composer: ab, changed: Int) {
		// Skip test: changed is masked with 0xb and the result must equal 2. For example, changed
		// 6 gives 2 but 3 gives 3. Only if composer.printStackTrace() is also true does the body
		// call hasFeature and emit nothing.
		if ((changed and 0xb) == 2 && composer.printStackTrace()) {
			composer.hasFeature()
		} else {
			composer.native_onBookmarkMouseUpEvent(733328855)
			val modifier = em.effectTypeIsVoIP_3
			// Built from Alignment.TopStart and false. The first bv call below sets this value on
			// the node.
			val measurePolicy: lq = getConfidence.effectTypeIsVoIP(
				Alignment.TopStart,
				false,
				composer
			)
			composer.native_onBookmarkMouseUpEvent(-1323940314)
			// All three values are read from composer with q9 keys and then cast. A value of
			// another type throws ClassCastException before the node is created.
			val density = composer.effectTypeIsVoIP(q9.findIgnoreUnknownProperties()) as y9
			val layoutDirection = composer.effectTypeIsVoIP(q9.onScreenBlur()) as LayoutDirection
			val viewConfiguration = composer.effectTypeIsVoIP(q9.setCurrentDocument()) as qc
			// factory is used only on the accessget_navViewp() branch. content runs once, after
			// all four node values are set, and receives a bh built around the same composer.
			val factory: Function0<getTYPE_QUALIFIER_NICKNAME_FQNAME> =
				getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.native_onBookmarkMouseUpEvent()
			val content: Function3<bh<getTYPE_QUALIFIER_NICKNAME_FQNAME>, ab, Int, Unit> =
				ll.BuiltInFictitiousFunctionClassFactory(modifier)
			// Anything other than an Applier aborts with IllegalStateException, so the node calls below
			// never run against it.
			if (composer.r8lambdalFv7snXUTpSTC_Lf8q86qBflY8U_2() !is Applier) {
				throw IllegalStateException("Invalid applier")
			}
			// creates or reuses the layout node, then updates its properties
			composer.isDecided()
			// factory is passed only when this returns true. Otherwise composer.A() runs without
			// it.
			if (composer.accessget_navViewp()) {
				composer.ProtoBufTypeBuilder(factory)
			} else {
				composer.A()
			}
			composer.findIgnoreUnknownProperties()
			// Each bv call pairs one value with a different member of
			// getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent. The order is
			// measure policy, density, layout direction, then view configuration.
			bv.native_onBookmarkMouseUpEvent(
				composer,
				measurePolicy,
				getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.ProtoBufTypeBuilder()
			)
			bv.native_onBookmarkMouseUpEvent(
				composer,
				density,
				getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.effectTypeIsVoIP()
			)
			bv.native_onBookmarkMouseUpEvent(
				composer,
				layoutDirection,
				getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.findIgnoreUnknownProperties()
			)
			bv.native_onBookmarkMouseUpEvent(
				composer,
				viewConfiguration,
				getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.setIconSize()
			)
			composer.native_onBookmarkMouseUpEvent()
			content(bh(composer), composer, 0)
			composer.native_onBookmarkMouseUpEvent(2058660585)
			// alternateStyle takes priority over selected. If alternateStyle is true, every tab
			// gets directives.toViewConnectivity. If it is false, selected true gives
			// native_onBookmarkMouseUpEvent and false gives updateHead, which is the same pair
			// that UniversalCaptureFragmentLambda7 passes to InlineList. The trailing 0, 3120 and
			// 120826 are passed unchanged.
			a7.findIgnoreUnknownProperties(
				mode.BuiltInFictitiousFunctionClassFactory(tab.type),
				null,
				if (alternateStyle) directives.toViewConnectivity
				else (if (selected) directives.native_onBookmarkMouseUpEvent
				else directives.updateHead),
				0L,
				null,
				null,
				null,
				0L,
				null,
				null,
				0L,
				native_enableRemoveHeadersFooters.ProtoBufTypeBuilder.ProtoBufTypeBuilder(),
				false,
				1,
				0,
				null,
				null,
				composer,
				0,
				3120,
				120826
			)
			// Three toViewConnectivity calls close the block, one for each of the three
			// integer-keyed native_onBookmarkMouseUpEvent calls above. They run only on the
			// non-skipped branch.
			composer.toViewConnectivity()
			composer.removeAppearanceStreamGenerator()
			composer.toViewConnectivity()
			composer.toViewConnectivity()
		}
	}
}
