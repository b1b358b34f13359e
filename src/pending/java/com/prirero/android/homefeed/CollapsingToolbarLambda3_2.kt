/*
 * Composes an icon button whose click action calls the optional listener's onClose, releases the
 * clipboard handle and then empties the holder's query. The button's content is a composable
 * lambda remembered under a fixed key. That lambda draws the filled clear icon tinted with
 * elementsColor(state), so the tint follows whatever that state holds when the content runs.
 */
package com.prirero.android.homefeed

import kotlin.Unit
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import common.Buttons
import common.ClearIcon
import common.ClipboardHandle
import common.Color
import common.ColumnScope
import common.ComposableLambdas
import common.Composer
import common.IconKit
import o.Icons
import common.OnCloseListener
import common.State

internal class CollapsingToolbarLambda3_2(
    private val loader: OnCloseListener?,
    private val clipboard: ClipboardHandle,
    private val holder: HomeFeedComposeFragment.BlocksListStateHolder,
    private val state: State<Color>,
) : Lambda<Unit>(3), Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        columnScope: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        Buttons.iconButton(
            {
                // A null listener only skips onClose; the release and the query reset still run,
                // in that order.
                loader?.onClose()
                clipboard.release()
                holder.query.value = ""
            },
            null,
            false,
            null,
            ComposableLambdas.remember(
                composer,
                -258031468,
                { composer: Composer, changed: Int ->
                    if ((changed and 0xb) == 0x2 && composer.skipping) {
                        // When changed masked by 0xb equals 2 and the composer reports skipping,
                        // the rest of the group is skipped instead of drawing the icon again.
                        composer.skipToGroupEnd()
                    } else {
                        val color = HomeFeedComposeFragment.elementsColor(state)
                        IconKit.icon(
                            ClearIcon.of(Icons.Filled),
                            "very empty",
                            null,
                            color,
                            composer,
                            0x30,
                            0x4,
                        )
                    }
                },
            ),
            composer,
            0x6000,
            0xe,
        )
    }
}
