/*
 * Subclasses can extend this controller but cannot replace how the owner, back-press dispatcher,
 * back-press enablement and store are set, since each setter passes its argument unchanged to the
 * base implementation.
 */
package app

import android.content.Context
import androidx.activity.OnBackPressedDispatcher

/**
 * Keeps the base wiring methods but closes them to further overriding.
 */
open class HostController(context: Context) : BaseHostController(context) {

    final override fun setHostOwner(detekt: HostOwner) {
        super.setHostOwner(detekt)
    }

    final override fun setOnBackPressedDispatcher(listener: OnBackPressedDispatcher) {
        super.setOnBackPressedDispatcher(listener)
    }

    final override fun setBackPressEnabled(enabled: Boolean) {
        super.setBackPressEnabled(enabled)
    }

    final override fun setHostStore(store: HostStore) {
        super.setHostStore(store)
    }
}
