package common

/**
 * A screen that names itself for view tracking (see TrackingFragmentFilter).
 */
interface ViewNameProvider {
    fun getViewName(): String
}
