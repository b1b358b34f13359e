package app

/** Loads the page or entry at an index. */
interface Loader {
    suspend fun load(index: Int)
}
