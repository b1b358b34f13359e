package app

/** Hears the delete key pressed in a [DeleteAwareEditText]. */
fun interface DeleteKeyListener {
    fun onDeleteKey()
}
