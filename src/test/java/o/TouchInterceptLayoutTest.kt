/*
 * Drives the intercept path of TouchInterceptLayout with synthetic two-finger pointer-up events
 * inside a launched PrireRoActivity. Three quick taps should open the fragment tagged
 * diagnostic_sign_in_dialog. A code typed into that dialog should close it without starting any
 * activity. Taps spaced 300 ms apart should open nothing. The Backend rule supplies the server the
 * activity talks to.
 */
package o

import android.os.SystemClock
import android.view.MotionEvent
import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import android.widget.FrameLayout
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper
import com.prirero.android.PrireRoActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.Screen
import testing.Backend

@RunWith(RobolectricTestRunner::class)
class TouchInterceptLayoutTest {
    @get:Rule
    val backend = Backend()

    /**
     * One two-finger tap: the first of two fingers lifts, as the layout sees it while a view of the
     * screen holds the touch.
     */
    private fun twoFingerTap(activity: PrireRoActivity) {
        val t = SystemClock.uptimeMillis()
        // The two pointers sit at x 100 and 200, both at y 300.
        val coords = Array(2) { MotionEvent.PointerCoords().apply { x = 100f + it * 100; y = 300f } }
        val props = Array(2) { MotionEvent.PointerProperties().apply { id = it } }
        // Two pointers, and an action with no pointer-index bits, so the finger at index 0 is the
        // one lifting.
        val up = MotionEvent.obtain(t, t, MotionEvent.ACTION_POINTER_UP, 2, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
        (activity.binding.root as TouchInterceptLayout).onInterceptTouchEvent(up)
    }

    private fun codeDialog(activity: PrireRoActivity) =
        activity.supportFragmentManager.findFragmentByTag("diagnostic_sign_in_dialog") as DialogFragment?

    @Test
    fun thirdTwoFingerTapAsksForTheAccessCodeWhichRefusesATypedCode() {
        val activity = Screen.launch("prirero://act?WRONG123") as PrireRoActivity
        repeat(3) { twoFingerTap(activity) }
        // The dialog is shown through a fragment transaction, which has to be executed before
        // findFragmentByTag can see it.
        activity.supportFragmentManager.executePendingTransactions()
        val dialog = codeDialog(activity)!!.dialog as AlertDialog
        (dialog.findViewById<FrameLayout>(androidx.appcompat.R.id.custom)!!.getChildAt(0) as EditText).setText("1234")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Screen.settle(300)
        assertFalse(dialog.isShowing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    /** Taps more than 200 ms apart start the count over. */
    @Test
    fun slowTapsOpenNothing() {
        val activity = Screen.launch("prirero://act?WRONG123") as PrireRoActivity
        // Idling 300 ms after each tap moves the clock past the 200 ms window, so each tap starts
        // the count over.
        repeat(3) { twoFingerTap(activity); ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS) }
        activity.supportFragmentManager.executePendingTransactions()
        assertNull(codeDialog(activity))
    }
}
