package o

import com.google.android.material.bottomsheet.BottomSheetBehavior

/** Expands the banner's sheet once it is shown. */
class ExpandRunnable(private val binder: InAppNotificationBinder) : Runnable {
    override fun run() {
        binder.bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
