/*
 * Predicate that is true only when the value is a DayTimeItem.
 */
package o

object DayTimeFilter : (Any?) -> Boolean {
    override fun invoke(data: Any?): Boolean {
        return data is DayTimeItem
    }
}
