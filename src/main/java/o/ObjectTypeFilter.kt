/*
 * Predicate that is true only for NestedBlockMapper instances; null gives false.
 */
package o

object ObjectTypeFilter : (Any?) -> Boolean {
    override fun invoke(data: Any?): Boolean {
        return data is NestedBlockMapper
    }
}
