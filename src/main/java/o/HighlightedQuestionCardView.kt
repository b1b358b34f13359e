/*
 * Shows a highlighted question as a card that can switch between an expanded view (avatar, name
 * and question text at full width) and a collapsed view showing only an "answering now" label at
 * content width. The init block inflates and attaches the card; setQuestion fills it and expands
 * it. Taps on the card or its expand control call updateExpanded, which animates the switch. The
 * expand control's selected flag is the only stored state and always holds the opposite of the
 * state last shown.
 */
package o

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.transition.AutoTransition as TransitionanimateTo111
import androidx.transition.ChangeBounds as Palette
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet as Scale
import com.prirero.android.R
import com.prirero.android.databinding.ViewHighlightedQuestionCardBinding
import com.prirero.android.ui.livestream.model.Question
import common.Initials
import util.setVisibleOrGone

class HighlightedQuestionCardView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defaultStyle: Int = 0
) : FrameLayout(ctx, attrs, defaultStyle) {

    private val binding: ViewHighlightedQuestionCardBinding

    /**
     * A null targetState toggles the card, while true or false forces that state.
     */
    private fun updateExpanded(targetState: Boolean?) {
        // Because the selected flag stores the inverse, each tap flips the card: after setQuestion
        // it is false, so a tap collapses it and sets the flag to true, and the next tap expands
        // it again.
        val expanding: Boolean = targetState ?: binding.expand.isSelected

        // Animates the card content and bounds between the collapsed and expanded layouts
        val contentTransition = TransitionanimateTo111()
        // An ordering of 0 makes the fades and bounds changes run together rather than one after
        // another.
        contentTransition.addTarget(binding.participantImage)
            .addTarget(binding.participantName)
            .addTarget(binding.questionText)
            .addTarget(binding.answeringNowText)
            .addTarget(binding.expand)
            .setOrdering(0)
        val cardTransition = Palette()
        cardTransition.addTarget(this)
        val rootTransition = Palette()
        rootTransition.addTarget(binding.root)
        val transitionSet = Scale()
        transitionSet.addTransition(rootTransition)
            .addTransition(cardTransition)
            .addTransition(contentTransition)
            .setOrdering(0)
        // This must run before the size and visibility changes below so that the transition can
        // capture the starting layout.
        TransitionManager.beginDelayedTransition(this, transitionSet)

        binding.root.layoutParams.width =
            if (expanding) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        binding.participantImage.setVisibleOrGone(expanding)
        binding.participantName.setVisibleOrGone(expanding)
        binding.questionText.setVisibleOrGone(expanding)
        binding.answeringNowText.setVisibleOrGone(!expanding)
        binding.expand.isSelected = !expanding
    }

    fun setQuestion(question: Question) {
        // A null participant gives an avatar built from empty text, and the name falls back to the
        // translated anonymous label.
        binding.participantImage.background = AvatarDrawables.forInitials(Initials.from(question.participant.orEmpty()))
        binding.participantName.text = question.participant
            ?: Translations.current().translate("qna.input.anonymous")
        binding.questionText.text = question.question
        // Setting a question always re-expands the card, even if the user had collapsed it.
        updateExpanded(true)
    }

    init {
        val layoutView = LayoutInflater.from(context)
            .inflate(R.layout.view_highlighted_question_card, null, false)
        binding = ViewHighlightedQuestionCardBinding.bind(layoutView)

        binding.answeringNowText.text = Translations.current().translate("qna.answering_now")

        LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).also {
            it.gravity = Gravity.CENTER_HORIZONTAL
        }.let {
            addView(binding.root, it)
        }
        binding.root.setOnClickListener { updateExpanded(null) }
        binding.expand.setOnClickListener { updateExpanded(null) }
    }
}
