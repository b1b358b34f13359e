/*
 * Predicate that returns true only for CoreConfig instances; null yields false.
 */
package o

object CoreConfigFilter : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean = value is CoreConfig
}
