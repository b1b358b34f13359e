/*
 * Ignores its argument and always returns null as the content type.
 */
package app

object NullContentType : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? = null
}
