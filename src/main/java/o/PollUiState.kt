package o

/** A poll as its screen shows it: how many answers may be chosen at most, and its tab's indicator text (none when null or empty). */
class PollUiState(val limit: Int, val indicatorText: String? = null)
