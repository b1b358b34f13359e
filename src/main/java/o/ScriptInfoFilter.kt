/*
 * Predicate that is true only for ScriptInfoItem instances; null yields false.
 */
package o

object ScriptInfoFilter : (Any?) -> Boolean {
    override fun invoke(data: Any?): Boolean {
        return data is ScriptInfoItem
    }
}
