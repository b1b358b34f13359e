package o

/** The translations tab's state. */
class TranslationsUiState
