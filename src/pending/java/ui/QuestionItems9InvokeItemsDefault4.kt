/*
 * Draws one row of a question list: the question at the given index goes to
 * QuestionItems.QuestionItem with a bookmark flag and the stored label, flags and callbacks,
 * followed by a thin divider. invoke hands all four arguments to content, which first computes
 * change bits and may skip drawing.
 */
package ui

import com.prirero.android.ui.livestream.model.Question
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

class QuestionItems9InvokeItemsDefault4(
    private val questions: List<Question>,
    private val questionIds: List<String>,
    private val label: String,
    private val enabled: Boolean,
    private val selected: Boolean,
    private val onFirst: Function1<*, *>,
    private val onSecond: Function1<*, *>,
    private val outerIndex: Int,
    private val innerIndex: Int,
    private val color: Palette,
) : Lambda<Unit>(4), Function4<ItemScope, Int, Composer, Int, Unit> {
    override fun invoke(p1: ItemScope, p2: Int, p3: Composer, p4: Int) {
        content(p1, p2, p3, p4)
    }

    fun content(
        q: ItemScope,
        index3: Int,
        p2: Composer,
        p3: Int,
    ) {
        // Mark the scope and the index as changed or static for recomposition
        val p3Scoped =
            if (p3 and 14 == 0) p3 or (if (p2.changed(q)) 4 else 2) else p3
        // When no bit of 112 is already set, this adds 32 if the index changed and 16 otherwise,
        // like the scope step above.
        val p3Updated =
            if (p3 and 112 == 0) p3Scoped or (if (p2.changed(index3)) 32 else 16) else p3Scoped
        // The row is redrawn unless the masked bits equal 146 while the composer is skipping. In
        // that case skipToGroupEnd keeps the earlier output.
        if (p3Updated and 731 != 146 || !p2.getSkipping()) {
            // index3 must lie within questions, or this throws IndexOutOfBoundsException.
            val item = questions[index3]
            val isBookmarked = questionIds.contains(item.getId())
            val itemModifier = ItemScope.scopedModifier(q, Modifier.EMPTY)
            QuestionItems.QuestionItem(
                item,
                isBookmarked,
                false,
                label,
                itemModifier,
                null,
                enabled,
                selected,
                onFirst,
                onSecond,
                false,
                p2,
                // Change flags forwarded from the enclosing list
                (innerIndex shl 21 and 29360128) or (outerIndex shr 6 and 7168) or (outerIndex shr 9 and 3670016) or
                    (outerIndex shl 6 and 234881024) or (outerIndex shl 6 and 1879048192),
                0,
                1060,
            )
            // The palette needs at least two shades, because index 1 is read here.
            Dividers.Divider(null, color.shades[1].color, Dimensions.dp(0.5f), 0.0f, p2, 384, 9)
        } else {
            p2.skipToGroupEnd()
        }
    }
}
