/*
 * Bridges SwitchCallbacks to three lambdas: onToggled passes the enabled flag on, while onSelected
 * and onDismissed call theirs directly.
 */
package common

class ToggleSwitchListener(
    private val toggledCallback: (Boolean) -> Unit,
    private val selectedCallback: () -> Unit,
    private val dismissedCallback: () -> Unit
) : SwitchCallbacks {

    override fun onToggled(enabled: Boolean) {
        toggledCallback(enabled)
    }

    override fun onSelected() {
        selectedCallback()
    }

    override fun onDismissed() {
        dismissedCallback()
    }
}
