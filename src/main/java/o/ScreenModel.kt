package o

/**
 * A screen's model: its current list state and the way to replace it (applyListUpdate).
 */
internal interface ScreenModel {
    data class State(val items: List<ListEntry>)

    fun currentState(): State

    suspend fun updateState(state: State)
}
