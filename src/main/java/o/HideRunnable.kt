package o

import com.google.android.material.bottomsheet.BottomSheetBehavior

/** Hides the banner's sheet (auto-hide, and dismissal after its button). */
class HideRunnable(private val binder: InAppNotificationBinder) : Runnable {
    override fun run() {
        binder.bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }
}
