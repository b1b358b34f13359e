package common

/** Who hears of the agenda filters' changes. */
object FilterChanges {
    interface FilterChangeNoticer
}
