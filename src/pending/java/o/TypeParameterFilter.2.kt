/*
 * Predicate that is true only for TypeParameterItem instances; null yields false.
 */
package o

object TypeParameterFilter : (Any?) -> Boolean {
    override fun invoke(data: Any?): Boolean {
        return data is TypeParameterItem
    }
}
