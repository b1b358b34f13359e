package common

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A row of participant avatars: images added by the caller, or round initials; past the limit a
 * "+n" counter stands for the others.
 */
class ParticipantsRowView(context: Context) : LinearLayout(context) {
    /** How many avatar images were loaded into the row. */
    var avatarCount = 0

    /** The id of the newest avatar. */
    var lastAvatarId = 0

    private var moreView: TextView? = null
    private var more = 0

    val viewContext: Context get() = context

    private val avatarSize: Int get() = (32 * resources.displayMetrics.density).toInt()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    fun createAvatarLayoutParams(): LayoutParams =
        LayoutParams(avatarSize, avatarSize).apply { marginStart = -avatarSize / 4 }

    fun setInitials(initials: String) {
        val view = TextView(context).apply {
            text = initials
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            background = GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(Color.GRAY) }
            layoutParams = createAvatarLayoutParams()
        }
        addView(view)
    }

    /** One more avatar than the row shows: counted in the "+n" at its end. */
    fun onAvatarLimitExceeded() {
        more++
        val counter = moreView ?: TextView(context).also {
            it.gravity = Gravity.CENTER
            moreView = it
            addView(it)
        }
        counter.text = "+$more"
    }
}
