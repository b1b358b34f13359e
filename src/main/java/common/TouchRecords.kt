package common

/** A block of the home feed as its list shows it: the key its item is kept by. */
interface TouchRecords {
    val key: Any?
}
