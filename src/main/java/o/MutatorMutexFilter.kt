/*
 * Predicate that returns true only for values that are ScriptedBlock instances.
 */
package o

import core.ScriptedBlock

object MutatorMutexFilter : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean = value is ScriptedBlock
}
