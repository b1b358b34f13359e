package app

import android.view.View

object ViewOwnerAccess {
    /**
     * Lets Java callers write ViewOwnerAccess.resolveViewOwner(view) without going through
     * INSTANCE.
     */
    @JvmStatic
    fun resolveViewOwner(view: View): ViewOwner {
        return ViewOwnerResolver.resolve(view)
    }
}
