package o

/**
 * One record of a screen's list (ScreenModel.State.items).
 */
interface ListEntry
