/*
 * Shows a full-screen coloured panel for a live-stream countdown, using three stacked white text
 * views, and re-renders it on a timer. The init block creates the views, adds them, then clones
 * and rewrites the constraints so that message, label and countdown form one vertical chain
 * between the parent's top and bottom. Callers set endTime and isLive, then call updateCountdown.
 * That method picks one of four display states from the clock and, when a handler exists, posts
 * itself again every 250 ms while endTime is not null.
 */
package app

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout as ConstrainedLayout
import androidx.constraintlayout.widget.ConstraintSet as ConstraintRules
import androidx.core.content.ContextCompat as ContextColors
import com.prirero.player.R
import kotlin.math.abs
import org.joda.time.Days
import org.joda.time.LocalDateTime
import o.Translations
import util.gone
import util.show

class CountdownTimerView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : ConstrainedLayout(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Bound to the looper of the constructing thread. It is null when that thread has none, and
     * then updateCountdown renders once and never repeats.
     */
    @JvmField
    val handler = Looper.myLooper()?.let {
        Handler(it)
    }

    private val labelView: TextView
    private val countdownView: TextView
    private val messageView: TextView

    /**
     * These strings are resolved once at construction, while the day and days words in
     * updateCountdown are looked up on every tick.
     */
    private val statusMessage =
        Translations.current().translate("live-stream.countdown.status_message")
    private val introMessage =
        Translations.current().translate("live-stream.countdown.intro_message")
    private val endedMessage =
        Translations.current().translate("live-stream.countdown.countdown_ended")
    private val replayMessage =
        Translations.current().translate("live-stream.countdown.replay_pending_message")

    /**
     * Seconds since the epoch, multiplied by 1000 in updateCountdown. While it is null,
     * updateCountdown does nothing and schedules no further call.
     */
    var endTime: Long? = null
    /**
     * When true, the replay message wins over every timing state.
     */
    var isLive = false

    init {
        setBackgroundResource(R.color.countdown_timer)
        layoutParams = ConstrainedLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // Filled in chain order, top to bottom: message, label, countdown.
        val viewIds = IntArray(3)

        // Each child gets the container's attrs and defStyleAttr, plus a generated id, because the
        // ConstraintSet addresses views by id.
        labelView = TextView(context, attrs, defStyleAttr).apply {
            id = generateViewId()
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            setTextColor(ContextColors.getColor(context, android.R.color.white))
            layoutParams = ConstrainedLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Only the side margins are set here; vertical spacing comes from the
                // ConstraintSet below.
                setMargins(8.dp, topMargin, 8.dp, bottomMargin)
            }
        }

        countdownView = TextView(context, attrs, defStyleAttr).apply {
            id = generateViewId()
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f)
            setTypeface(typeface, Typeface.BOLD)
            setTextColor(ContextColors.getColor(context, android.R.color.white))
            layoutParams = ConstrainedLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(8.dp, topMargin, 8.dp, bottomMargin)
            }
        }

        messageView = TextView(context, attrs, defStyleAttr).apply {
            id = generateViewId()
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            setTypeface(typeface, Typeface.BOLD)
            setTextColor(ContextColors.getColor(context, android.R.color.white))
            layoutParams = ConstrainedLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(8.dp, topMargin, 8.dp, bottomMargin)
            }
        }

        // Children must be added before clone() so that the set holds constraints for them. The
        // add order does not decide the on-screen order; the chain does.
        addView(labelView)
        addView(messageView)
        addView(countdownView)

        val constraintSet = ConstraintRules().apply {
            clone(this@CountdownTimerView)

            viewIds.apply {
                this[0] = messageView.id
                this[1] = labelView.id
                this[2] = countdownView.id
            }

            // chain style of the first view of the vertical chain
            getConstraint(viewIds[0]).layout.apply {
                verticalChainStyle = 2
            }

            // sides: 3 is the top, 4 the bottom; id 0 is the parent
            connect(viewIds[0], 3, 0, 3)

            // Linking each neighbouring pair in both directions is what makes a chain. With i=1
            // message and label are joined, and with i=2 label and countdown.
            for (i in 1 until viewIds.size) {
                connect(viewIds[i], 3, viewIds[i - 1], 4)
                connect(viewIds[i - 1], 4, viewIds[i], 3)
            }
            connect(viewIds[2], 4, 0, 4)

            // Leaves 8 dp on both sides of the label.
            setMargin(messageView.id, 4, 8.dp)
            setMargin(countdownView.id, 3, 8.dp)
        }
        constraintSet.applyTo(this)
    }

    fun updateCountdown() {
        endTime?.let { millis ->
            val endTimeMillis = millis * 1000

            val now = System.currentTimeMillis()

            // Live takes priority: only the replay message shows.
            if (isLive) {
                countdownView.gone()
                messageView.gone()
                labelView.text = replayMessage
                labelView.show()
            } else if (now < endTimeMillis) {
                // Example: 3,725,000 ms left gives hours 1, minutes 62 % 60 = 2 and seconds 3725 %
                // 60 = 5, which displays as "01:02:05".
                val startedFuture = endTimeMillis - now

                val hours = startedFuture / 1000 / 60 / 60
                val minutes = startedFuture / 1000 / 60
                val seconds = startedFuture / 1000

                val daysUntil = endTimeMillis.daysUntilEndOfDay()

                val message = Translations.current()
                countdownView.apply {
                    // With 0 days only the clock shows, so hours need no wrapping. Exactly 1 uses
                    // the singular word, and 2 or more use the plural.
                    text = when (daysUntil) {
                        1 -> "$daysUntil ${message.translate("live-stream.countdown.day")}"
                        0 -> String.format(
                            "%02d:%02d:%02d",
                            hours,
                            minutes % 60,
                            seconds % 60
                        )
                        else -> "$daysUntil ${message.translate("live-stream.countdown.days")}"
                    }
                    show()
                }

                messageView.apply {
                    text = statusMessage
                    show()
                }

                labelView.apply {
                    text = introMessage
                    show()
                }
            } else if (now > endTimeMillis && !isLive) {
                countdownView.gone()
                messageView.gone()
                labelView.apply {
                    text = endedMessage
                    show()
                }
            } else {
                countdownView.gone()
                labelView.gone()
                messageView.gone()
            }

            handler?.apply {
                postDelayed({ updateCountdown() }, 250L)
            }
        }
    }

    /**
     * Counts whole days between the midnight after the end date and now, in local time. Example:
     * with now at 10:00 and the end tomorrow at 18:00, the span is 1 day 14 h, which gives 1. With
     * the end today at 18:00, the span is 14 h, which gives 0.
     */
    private fun Long.daysUntilEndOfDay(): Int {
        val startTime = LocalDateTime(this).plusDays(1).withTime(0, 0, 0, 0)
        val endTime = LocalDateTime()
        return abs(Days.daysBetween(startTime, endTime).days)
    }

    companion object
}

/**
 * Converts dp to pixels with the system density, truncating the result: 8 at density 1.5 gives 12.
 */
private val Int.dp: Int
    get() = (Resources.getSystem().displayMetrics.density * this).toInt()
