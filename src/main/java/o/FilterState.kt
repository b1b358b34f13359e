package o

/**
 * What the filters screen shows: each filter's options ([available]), the ones chosen
 * ([selected]), whether they are still loading, and whether every filter opens unfolded.
 */
data class FilterState(
    val isLoading: Boolean,
    val available: Map<String, List<String>>,
    val selected: Map<String, List<String>>,
    val expandAll: Boolean,
) {
    companion object {
        /** Nothing loaded yet. */
        fun initial() = FilterState(isLoading = true, available = emptyMap(), selected = emptyMap(), expandAll = false)

        /** [state]'s options with the choices of [group]. */
        fun update(state: FilterState, group: OptionSet) = state.copy(selected = group.filters)
    }
}
