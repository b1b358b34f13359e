package o

/** Whether the offline header's refresh is running: its icon turns while Refreshing. */
sealed interface RefreshState {
    object Idle : RefreshState
    object Refreshing : RefreshState
}
