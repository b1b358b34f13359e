/*
 * A function object that ignores its Int index and always returns null.
 */
package o

internal object NullVoidFunction : (Int) -> Void? {
    override fun invoke(index: Int) = null
}
