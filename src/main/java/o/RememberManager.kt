package o

import androidx.compose.runtime.RememberObserver

/**
 * Collects the remember/forget notifications and node uses that deferred composer changes report.
 */
interface RememberManager {
    fun onRemembered(instance: RememberObserver)

    fun onForgotten(instance: RememberObserver)

    fun useNode(node: LayoutNode2)
}
