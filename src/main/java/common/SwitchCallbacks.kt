package common

/** What a switch reports: its new state, a selection and its dismissal. */
interface SwitchCallbacks {
    fun onToggled(enabled: Boolean)

    fun onSelected()

    fun onDismissed()
}
