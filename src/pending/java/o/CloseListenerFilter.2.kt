/*
 * Predicate that is true only for CloseListenerItem instances; null and other types yield false.
 */
package o

object CloseListenerFilter : (Any?) -> Boolean {
    override fun invoke(data: Any?): Boolean {
        return data is CloseListenerItem
    }
}
