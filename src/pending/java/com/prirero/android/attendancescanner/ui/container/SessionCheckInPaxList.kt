/*
 * Draws the selected-tab indicator for a pager-backed tab row. The modifier is first offset to the
 * current tab using the pager state and the tab positions, then filled and inset by 4 and 10. It
 * is then reduced to a 0.2 fraction and given a background with corners rounded by 4. In dark mode
 * the fill is a fixed packed color; otherwise it is eventPrimary at 40 percent alpha.
 */
package com.prirero.android.attendancescanner.ui.container

import kotlin.jvm.functions.Function3
import lib.Backgrounds
import lib.BlankBox
import lib.ColorValue
import lib.CornerShapes
import lib.Dimension
import lib.FractionModifiers
import lib.Paddings
import lib.PagerController
import lib.PagerIndicators
import lib.Sizing
import lib.TabPositionInfo
import lib.UiComposer
import lib.UiModifier

internal class SessionCheckInPaxList(
    private val pagerState: PagerController,
    private val isInDarkMode: Boolean,
    private val localColors: SessionAttendanceColors
) : Function3<List<TabPositionInfo>, UiComposer, Int, Unit> {
    override fun invoke(tabPositions: List<TabPositionInfo>, composer: UiComposer, changed: Int) {
        val indicatorModifier = Sizing.fill(PagerIndicators.indicatorOffset(UiModifier, pagerState, tabPositions))
        BlankBox.render(
            Backgrounds.background(
                FractionModifiers.withFraction(
                    Paddings.symmetric(indicatorModifier, Dimension(4f), Dimension(10f)),
                    0.2f
                ),
                if (isInDarkMode) ColorValue((4282335297L.toULong() and 0xffffffffUL) shl 32)
                else localColors.eventPrimary.withAlpha(0.4f),
                CornerShapes.rounded(Dimension(4f))
            ), composer, 0)
    }
}
