package o

import androidx.compose.runtime.State

/** The capture screen's tab pager state: [currentIndex] is the tab shown now. */
class TabBundle(val currentIndex: State<Int>)
