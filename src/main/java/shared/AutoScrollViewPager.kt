/*
 * One main-thread handler drives a single runnable that reposts itself after each turn;
 * startAutoScroll clears any pending turn before posting, so repeated starts never stack up, and
 * detaching from the window stops it.
 */
package shared

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/** A pager that turns to the next page every [setInterval] milliseconds while started, back to the first after the last. */
class AutoScrollViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    private val handler = Handler(Looper.getMainLooper())
    private var interval = 0L
    private val turn = object : Runnable {
        override fun run() {
            val count = adapter?.count ?: 0
            // With 3 pages and page 2 showing, (2 + 1) % 3 gives 0; with one page or no adapter it
            // only reschedules.
            if (count > 1) currentItem = (currentItem + 1) % count
            handler.postDelayed(this, interval)
        }
    }

    fun setInterval(millis: Int) {
        interval = millis.toLong()
    }

    fun startAutoScroll() {
        handler.removeCallbacks(turn)
        // An interval of zero or less leaves the pager still, so setInterval must be called before
        // startAutoScroll.
        if (interval > 0) handler.postDelayed(turn, interval)
    }

    fun stopAutoScroll() {
        handler.removeCallbacks(turn)
    }

    override fun onDetachedFromWindow() {
        stopAutoScroll()
        super.onDetachedFromWindow()
    }
}
