package o

/** The viewers tab's state. */
class InteractionUiState
