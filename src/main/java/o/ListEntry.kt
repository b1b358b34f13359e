package o

/**
 * One record of a screen's list (ScreenModel.State.items).
 */
interface ListEntry {
    /** The record's sub type (runAppScript stores a failed script's result on the records of one). */
    fun subType(): String?

    /** A copy of this record with the named field set to the value. */
    fun withField(name: String, value: Any?): ListEntry
}
