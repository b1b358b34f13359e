/*
 * Shows a clap button in the bottom end corner and floats clap icons above it whenever the known
 * clap total rises. Clicks raise the local total at once, count toward a quota of 20 per minute,
 * and add to a pending tally that syncClaps later sends for interactionId. Totals arriving from
 * signals or reaction maps pass through setClapCount, which only moves the total upward and
 * animates the difference. clapCount, pendingSync and the animation counter are atomics because
 * the click listener, coroutines and animator callbacks all read and change them.
 */
package o

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.Injection
import com.fasterxml.jackson.core.type.TypeReference
import com.google.android.material.button.MaterialButton
import com.prirero.android.R
import com.prirero.android.ui.livestream.model.Interaction
import com.prirero.android.utils.ObjectMapperFactory
import common.Logger
import core.EventRepository
import core.ReactionsRequest
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.animateAlpha
import util.animateScaleX
import util.animateScaleY
import util.animateY

class ClapView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(
    context, attrs, defStyleAttr
) {
    var isBound = false
    var reactionListener: ReactionListener? = null
    private var pollJob: Job? = null
    var interactionId: String? = null
    var signalHandler: AppWebSocketClient.SignalListener? = null
    private var resetHandler: Handler? = null
    /**
     * Clap icon edge, 30 dp converted to pixels with the system display density.
     */
    private val iconSize = (30 * Resources.getSystem().displayMetrics.density).toInt()
    private val clapButton: MaterialButton
    /**
     * Highest clap total seen so far; setClapCount never lowers it.
     */
    internal val clapCount = AtomicInteger(0)
    /**
     * Icons are spread across this many equal-width columns of the view.
     */
    private val burstSize = 3
    private val activeAnimations = AtomicInteger(0)
    /**
     * Icons that would start while this many animations are running are skipped, not queued.
     */
    private val maxActiveAnimations = 18
    /**
     * Clicks left in the current one-minute window, refilled to 20 by the reset posted on the
     * first click.
     */
    private val remainingClaps = AtomicInteger(20)
    /**
     * Clicks not yet sent to the server; syncClaps drains it.
     */
    private val pendingSync = AtomicInteger(0)

    /**
     * Mirrors the visibility onto the button; animateClaps also does nothing unless this view is
     * VISIBLE.
     */
    override fun setVisibility(newVisibility: Int) {
        super.setVisibility(newVisibility)
        clapButton.visibility = newVisibility
    }

    init {
        val buttonSize = (48 * Resources.getSystem().displayMetrics.density).toInt()
        clapButton =
            LayoutInflater.from(context).inflate(R.layout.view_clapping_button, null, false)
                    as MaterialButton
        clapButton.id = generateViewId()
        val lp = LayoutParams(buttonSize, buttonSize, Gravity.BOTTOM or Gravity.END)
        clapButton.layoutParams = lp
        val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled), intArrayOf()
        )
        val colors = intArrayOf(
            ContextCompat.getColor(context, R.color.lightGray),
            ContextCompat.getColor(context, R.color.light_gray_half)
        )
        val tint = ColorStateList(states, colors)
        clapButton.backgroundTintList = tint
        clapButton.contentDescription = "clapping"
        addView(clapButton)

        // Claps are throttled: once the quota is used up the button stays disabled until the delayed reset.
        clapButton.setOnClickListener {
            // The first click of a window posts a single reset 60000 ms later on the current
            // thread's looper; later clicks see a non-null handler and post nothing.
            if (resetHandler == null) {
                resetHandler = Looper.myLooper()?.let { myLooper ->
                    Handler(myLooper).apply {
                        postDelayed({
                            resetHandler = null
                            remainingClaps.set(20)
                            clapButton.isEnabled = true
                        }, 60000)
                    }
                }
            }
            pendingSync.incrementAndGet()
            // Raising the count by one animates exactly one icon right away, before any server
            // round trip.
            setClapCount(clapCount.get() + 1)
            val newCount = remainingClaps.decrementAndGet()
            // The twentieth click in a window reaches zero, which disables the button until the
            // reset and shows the throttling toast.
            if (newCount == 0) {
                clapButton.isEnabled = false
                val strings = Injection.strings()
                Toast.makeText(
                    context,
                    strings.getString("reactions.throttling.claps"),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    internal fun onSignal(message: Map<String, Any>) {
        Logger.log("handle signal: $message")
        val self = this
        Injection.appScope.launch {
            try {
                val mapper = ObjectMapperFactory.getObjectMapper()
                // Jackson maps the signal payload onto Interaction; a missing claps value becomes
                // 0, which setClapCount ignores.
                val interaction = mapper.convertValue(message, object : TypeReference<Interaction>() {})
                interaction?.let { self.setClapCount(interaction.reactions?.claps ?: 0) }
            } catch (e: Exception) {
                Logger.logError(e)
            }
        }
    }

    // Pushes pending claps every 10 seconds.
    private fun startPoller() {
        // Each run waits 10 s, syncs, then launches the next run, so pollJob holds only the newest
        // job.
        pollJob = Injection.appScope.launch {
            delay(10000L)
            syncClaps()
            startPoller()
        }
    }

    internal suspend fun syncClaps() {
        interactionId?.let { interactionId ->
            if (pendingSync.get() != 0) {
                // getAndSet takes the pending claps and zeroes them in one step, so clicks made
                // while the request runs are sent next time.
                val count = pendingSync.getAndSet(0)
                withContext(Dispatchers.IO) {
                    ReactionsRequest(EventRepository(), count, interactionId).run()
                }
            }
        }
    }

    internal fun updateClapCount(data: Map<String, Any>?) {
        try {
            // Expects data["claps"]["totalCount"] as an Int; any other shape leaves the count
            // unchanged.
            val count = ((data?.get("claps") as? Map<String, Any>)?.get("totalCount") as? Int)
            if (count != null) {
                setClapCount(count)
            }
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }

    private fun setClapCount(updateCount: Int) {
        // Only a higher total counts: with clapCount 5, an update of 8 animates 3 icons and stores
        // 8, while 4 or 5 do nothing.
        if (updateCount > clapCount.get()) {
            val burstCount = updateCount - clapCount.get()
            // Animating before the set lets animateClaps still see the old total when picking its
            // starting column.
            animateClaps(burstCount)
            clapCount.set(updateCount)
        }
    }

    private fun animateClaps(updateCount: Int) {
        if (this@ClapView.visibility != View.VISIBLE) return
        // Starts the column from the old total, so consecutive claps keep rotating through the
        // three columns.
        var iconNumberInBurst = clapCount.get() % burstSize
        for (i in 0 until updateCount) {
            if (activeAnimations.get() >= maxActiveAnimations) {
                continue
            }
            val sectionWidth = measuredWidth / burstSize
            val icon = ImageView(context).apply {
                id = generateViewId()
                this@ClapView.addView(this)
            }
            icon.setImageResource(com.prirero.wipo.R.drawable.ic_clap)
            icon.layoutParams = LayoutParams(iconSize, iconSize)
            // The pre-increment gives columns 1 to 3 counted from the end; with width 300, no
            // margin and three columns, column 1 puts the icon at 200 plus half the icon size.
            icon.x = (measuredWidth - ((clapButton.layoutParams as? MarginLayoutParams)?.rightMargin
                ?: 0)) - (sectionWidth * ++iconNumberInBurst) + (iconSize / 2).toFloat()
            // Placed one icon height above the button, less the button's bottom margin.
            icon.y = clapButton.y - iconSize - ((clapButton.layoutParams as? MarginLayoutParams)?.bottomMargin
                ?: 0)
            icon.scaleX = 0F
            icon.scaleY = 0F

            // Staggers the icons 300 ms apart, so the fourth icon of a burst starts after 900 ms.
            val delay = i * 300L
            val enlarge = AnimatorSet().apply {
                playTogether(
                    icon.animateScaleX(0F, 1.25F),
                    icon.animateScaleY(0F, 1.25F)
                )
                duration = 250L
            }

            val deflate = AnimatorSet().apply {
                playTogether(
                    icon.animateScaleX(1.25F, 1f),
                    icon.animateScaleY(1.25F, 1f)
                )
                duration = 50L
            }

            val explode = AnimatorSet().apply {
                playTogether(
                    icon.animateScaleX(1f, 0F),
                    icon.animateScaleY(1f, 0F),
                    icon.animateY(icon.y, icon.y * 3f),
                    icon.animateAlpha(1f, 0f),
                )
                duration = 1200L
            }
            AnimatorSet().apply {
                playSequentially(
                    enlarge, deflate, explode
                )
                startDelay = delay
                // activeAnimations grows only when the delayed set actually starts, and shrinks
                // when it ends, at which point the icon is also removed from the view.
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        super.onAnimationStart(animation)
                        activeAnimations.incrementAndGet()
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        icon.visibility = View.GONE
                        this@ClapView.removeView(icon)
                        activeAnimations.decrementAndGet()
                    }
                })
                start()
                // Wraps the column back into 0 to 2 before the next pre-increment.
                iconNumberInBurst %= burstSize
            }
        }
    }

    companion object
}
