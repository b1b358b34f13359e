package o

/** The Q&A as its tab shows it: private or public, and its indicator (none when null). */
class QnaUiState(val isPrivate: Boolean, val indicator: Any? = null)
