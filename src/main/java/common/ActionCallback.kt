package common

/**
 * Single callback with no arguments and no result.
 */
internal interface ActionCallback {

    fun onAction()
}
