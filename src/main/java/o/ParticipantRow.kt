package o

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import com.prirero.android.databinding.RowParticipantBinding
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ContrastModeHelper

/**
 * A member's row on the conversation details screen (ConversationDetailsPresenter): the participant row (avatar,
 * name, description), a button that opens the member's menu once one is set, and a divider under it.
 */
class ParticipantRow(context: Context) : LinearLayout(context) {
    private val binding = RowParticipantBinding.inflate(LayoutInflater.from(context))
    private val divider = View(context)

    val avatar: ImageView = binding.participantImage

    val overflowButton = ImageButton(context).apply {
        setImageResource(android.R.drawable.ic_menu_more)
        background = null
        visibility = View.GONE
    }

    init {
        orientation = VERTICAL
        val line = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }
        line.addView(binding.root, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        line.addView(overflowButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(line, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        divider.visibility = View.GONE
        addView(divider, LayoutParams(LayoutParams.MATCH_PARENT, 1))
    }

    /** The texts and the divider in the contrast mode's colours; the default appearance keeps the layout's. */
    fun setAvatarStyle(contrastHelper: ContrastModeHelper) {
        if (contrastHelper.appearance == ContrastModeHelper.Appearance.Default) return
        binding.participantName.setTextColor(contrastHelper.color(ContrastModeColor.Foreground1))
        binding.subtitle.setTextColor(contrastHelper.color(ContrastModeColor.Foreground2))
        divider.setBackgroundColor(contrastHelper.color(ContrastModeColor.Background2))
    }

    fun setName(name: String) {
        binding.participantName.text = name
    }

    fun setDescription(description: String) {
        binding.subtitle.text = description
    }

    fun setDividerVisibility(visible: Boolean) {
        divider.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** The button shows, and a tap on it opens [menu]. */
    fun setOverflowMenu(menu: PopupMenu) {
        overflowButton.visibility = View.VISIBLE
        overflowButton.setOnClickListener { menu.show() }
    }
}
