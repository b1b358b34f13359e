package core

/** Whether bounds selection is offered. */
object SelectionAvailability {
    @JvmStatic
    fun isEnabled(): Boolean = true
}
