package app

/** A room the availability check offers for the meeting: its id, name, details and capacity, and whether it is chosen. */
data class LocationSuggestion(
    val id: String,
    val name: String,
    val details: String,
    val isSelected: Boolean,
    val capacity: Int
) {
    companion object {
        fun withSelection(suggestion: LocationSuggestion, selected: Boolean): LocationSuggestion =
            suggestion.copy(isSelected = selected)
    }
}
