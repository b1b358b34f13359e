/*
 * Predicate that is true only for PropagationItem instances, false for anything else.
 */
package o

object PropagationFilter : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean {
        return item is PropagationItem
    }
}
