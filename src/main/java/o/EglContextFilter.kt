/*
 * Predicate that is true only for EglContextItem instances, false otherwise.
 */
package o

object EglContextFilter : (Any?) -> Boolean {
    override fun invoke(data: Any?): Boolean {
        return data is EglContextItem
    }
}
