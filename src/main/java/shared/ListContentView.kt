package shared

/** A list screen's view as its loads end: the list without rows (its empty message) or with its rows. */
interface ListContentView {
    fun listViewVisible()

    fun listContentsVisible()
}
