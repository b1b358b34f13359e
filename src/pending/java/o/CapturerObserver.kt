/*
 * Renders a question card inside an animated visibility block, shown only while the resolver's
 * questionVisible state is true and the bookmark carries a question. AnimatedQuestionCard opens a
 * restart group and hands AnimatedVisibility a content lambda, ObserverEffectScope, that holds its
 * arguments. It then closes the group and registers an ObserverRecomposer with the same arguments
 * so the whole call can be rerun. ObserverEffectScope derives label, selection and bookmark state
 * from the bookmark and calls QuestionCard with a remembered click handler.
 */
package o

import com.prirero.android.ui.livestream.model.Question
import kotlin.jvm.internal.Lambda

class CapturerObserver {

    companion object {

        // Shows the current question card, animated in and out with the question's visibility state,
        // and registers itself to be recomposed with the same arguments.
        @JvmStatic
        fun AnimatedQuestionCard(
            modifier: Modifier2,
            onIdChanged: JavaDescriptorResolver,
            bookmark: NativeBookmarkManagerCppProxy?,
            selected: (String) -> Unit,
            onResume: ColumnLayoutScope,
            onLabelChanged: ((String) -> Unit)?,
            thread: Boolean,
            composer: Composer?,
            changed: Int,
        ) {
            // The !! makes a null composer throw; the group opened here is closed by
            // endRestartGroup before the function returns.
            val composer: Composer = composer!!.startRestartGroup(-1640943747)
            // Null when there is no bookmark, which also hides the card; ObserverEffectScope
            // relies on this link between the two values.
            val currentQuestion = bookmark?.question
            // The flags argument moves bits 13 to 15 of changed into bits 1 to 3 and bits 1 to 3
            // into bits 7 to 9, with the bits of 0x186c00 always set; for example changed = 0x2
            // gives 0x186c80.
            VisibilityAnimations.AnimatedVisibility(
                onResume,
                (onIdChanged.questionVisible as State2).getValue() as Boolean && currentQuestion != null,
                modifier,
                Lazy.enterTransition { it },
                Lazy.exitTransition(null, 3),
                null,
                ComposableLambdas.composableLambda(
                    composer,
                    2014690901,
                    ObserverEffectScope(bookmark, currentQuestion, thread, selected, onLabelChanged, onIdChanged, changed)
                ),
                composer,
                ((changed shr 12) and 0xe) or 0x186c00 or ((changed shl 6) and 0x380),
                16,
            )
            val scope: ScopeUpdateScope? = composer.endRestartGroup()
            // A null scope leaves nothing to register for a rerun, so the function just ends.
            if (scope == null) return
            // The recomposer stores changed as it was passed in and receives a fresh composer on
            // each rerun.
            scope.updateScope(ObserverRecomposer(modifier, onIdChanged, bookmark, selected, onResume, onLabelChanged, thread, changed))
        }
    }

    /**
     * Content lambda passed to AnimatedVisibility; it builds the card only from the fields
     * captured at construction.
     */
    private class ObserverEffectScope : Lambda<Any?>, Function3<ObserverEffectScopeScope, Composer?, Int, Any?> {
        private val bookmark: NativeBookmarkManagerCppProxy?
        private val currentQuestion: Question?
        private val thread: Boolean
        private val selected: (String) -> Unit
        private val onLabelChanged: ((String) -> Unit)?
        private val onIdChanged: JavaDescriptorResolver
        /**
         * Flags of the enclosing AnimatedQuestionCard call, regrouped in invoke for QuestionCard.
         */
        private val changed: Int

        constructor(bookmark: NativeBookmarkManagerCppProxy?, currentQuestion: Question?, thread: Boolean, selected: (String) -> Unit, onLabelChanged: ((String) -> Unit)?, onIdChanged: JavaDescriptorResolver, changed: Int) : super(3) {

            this.bookmark = bookmark
            this.currentQuestion = currentQuestion
            this.thread = thread
            this.selected = selected
            this.onLabelChanged = onLabelChanged
            this.onIdChanged = onIdChanged
            val param = changed

            this.changed = param
        }

        override fun invoke(scope: ObserverEffectScopeScope, composer: Composer?, flags: Int): Any? {
            val composer = composer!!

            val modifier: Modifier2 = WidthModifiers.fillWidth(
                PaddingModifiers.padding(Modifier2.Companion, Dimens.dp(16f))
            )
            val label: String = bookmark?.let { bookmark ->
                bookmark.label
            } ?: ""
            // With no bookmark, both flags are false and the label is an empty string.
            val isSelected = bookmark?.selected == true
            // bookmark!! holds when this lambda is built by AnimatedQuestionCard, since a non-null
            // currentQuestion there comes from bookmark.question.
            val isBookmarked = currentQuestion?.getId()?.let { questionId ->
                bookmark!!.bookmarkedQuestionIds.contains(questionId)
            } == true
            // Remembers the click handler for as long as the same view model is passed in.
            composer.startReplaceableGroup(1157296644)
            val invalid = composer.changed(onIdChanged)
            var onClick = composer.rememberedValue()
            // A new lambda is stored when onIdChanged differs from the last composition or nothing
            // is remembered yet; otherwise the stored one is reused, so the handler keeps its
            // identity.
            if (invalid || onClick === Composer.Companion.getEmpty()) {
                onClick = { onIdChanged.onQuestionClicked() }
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceableGroup()
            // The flags move changed bits 19 to 21 into bits 16 to 18, bits 10 to 12 into 22 to 24
            // and bits 16 to 18 into 25 to 27, with 0x36 always set.
            @Suppress("UNCHECKED_CAST")
            CapturerObserver.QuestionCard(
                modifier,
                true,
                currentQuestion,
                isBookmarked,
                label,
                thread,
                isSelected,
                selected,
                onLabelChanged,
                onClick as () -> Unit,
                composer,
                ((changed shr 3) and 0x70000) or 0x36 or ((changed shl 12) and 0x1c00000) or ((changed shl 9) and 0xe000000),
                0
            )
            return Unit
        }
    }

    /**
     * Rerun lambda registered by AnimatedQuestionCard; each invoke repeats that call with the
     * stored arguments and the composer it is given.
     */
    private class ObserverRecomposer : Lambda<Unit>, Function2<Composer?, Int, Unit> {
        private val modifier: Modifier2
        private val onIdChanged: JavaDescriptorResolver
        private val bookmark: NativeBookmarkManagerCppProxy?
        private val selected: (String) -> Unit
        private val onResume: ColumnLayoutScope
        private val onLabelChanged: ((String) -> Unit)?
        private val thread: Boolean
        private val changed: Int

        constructor(modifier: Modifier2, onIdChanged: JavaDescriptorResolver, bookmark: NativeBookmarkManagerCppProxy?, selected: (String) -> Unit, onResume: ColumnLayoutScope, onLabelChanged: ((String) -> Unit)?, thread: Boolean, changed: Int) : super(2) {

            this.modifier = modifier
            this.onIdChanged = onIdChanged
            this.bookmark = bookmark
            this.selected = selected
            this.onResume = onResume
            this.onLabelChanged = onLabelChanged
            this.thread = thread
            val param = changed

            this.changed = param
        }

        override fun invoke(composer: Composer?, flags: Int) {
            // Same flags with the low bit set, the paired bits of each parameter merged.
            val updated = changed or 1
            // low holds the bits at positions 1, 4, 7 and so on, high those at 2, 5, 8; a pair
            // holding only its high bit ends up with only its low bit, so changed = 4 gives 3, 2
            // gives 3 and 6 gives 7.
            val low = 0x12492492 and updated
            val high = 0x24924924 and updated
            AnimatedQuestionCard(
                modifier = modifier,
                onIdChanged = onIdChanged,
                bookmark = bookmark,
                selected = selected,
                onResume = onResume,
                onLabelChanged = onLabelChanged,
                thread = thread,
                composer = composer,
                changed = (updated and 0xc9249249.toInt()) or ((high shr 1) or low) or ((low shl 1) and high),
            )
        }
    }
}
