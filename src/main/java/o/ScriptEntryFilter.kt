/*
 * Predicate that is true only for the nested ScriptGroup.ScriptEntry type.
 */
package o

import o.ScriptGroup.ScriptEntry

object ScriptEntryFilter : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean {
        return item is ScriptEntry
    }
}
