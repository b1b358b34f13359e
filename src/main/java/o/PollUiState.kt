package o

/** A poll as its screen shows it: how many answers may be chosen at most. */
class PollUiState(val limit: Int)
