/*
 * Ignores the predicate and returns the value; it is the default save step.
 */
package o

object ReturnSecond : (ObjectPredicate, Any?) -> Any? {
    override fun invoke(_key: ObjectPredicate, value: Any?) = value
}
