package o

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf

/**
 * The selected tab of the live-stream controls (questions, poll, submissions), by index: selectTab
 * moves to a tab, selectedTab shows which one is open. (The controls call it StateHolder, a name that
 * o.StateHolder, a layout node's state, already has.)
 */
class TabStateHolder(initialTab: Int = 0) {
    private val selected = mutableIntStateOf(initialTab)

    val selectedTab: State<Int>
        get() = selected

    fun selectTab(index: Int) {
        selected.intValue = index
    }
}
