/*
 * Replaces the screen state's item list with the given records.
 */
package o

internal suspend fun ScreenModel.applyListUpdate(records: List<ListEntry>) {
    updateState(
        this.currentState().copy(items = records)
    )
}
