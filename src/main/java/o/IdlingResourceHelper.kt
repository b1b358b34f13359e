package o

import common.AppIdlingResource

object IdlingResourceHelper {
    /** Marks the work the idling resource counts as done. */
    fun update(resource: AppIdlingResource) {
        resource.decrement()
    }
}
