package core

/** A screen's search bar. */
interface SearchBarView {

    /** Who takes the queries a search bar submits. */
    fun interface QueryListener {
        /** [query] was submitted; true when it was handled. */
        fun onQueryTextSubmit(query: String): Boolean
    }
}
