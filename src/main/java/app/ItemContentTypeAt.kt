/*
 * Takes an index as any Number, truncates it to Int, and applies function to that list element; an
 * index outside the list throws.
 */
package app

class ItemContentTypeAt(
    private val function: (Any?) -> Any?,
    private val list: List<Any?>
) : (Any?) -> Any? {
    override fun invoke(o1: Any?): Any? = invokeAt((o1 as Number).toInt())

    fun invokeAt(i: Int): Any? = function(list[i])
}
