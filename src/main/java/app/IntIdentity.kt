/*
 * Casts its argument to Number and returns it as Int, so any non-numeric argument fails the cast.
 */
package app

object IntIdentity : (Any?) -> Any? {
    override fun invoke(o1: Any?): Any = (o1 as Number).toInt()
}
