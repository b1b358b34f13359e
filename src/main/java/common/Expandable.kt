package common

/** Something that can be expanded or collapsed (the home feed's collapsing toolbar). */
interface Expandable {
    fun setExpanded(expanded: Boolean)
}
