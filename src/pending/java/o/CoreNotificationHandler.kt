/*
 * Declares calls for adding items whose default bodies all throw IllegalStateException, so an
 * implementer must override each one it uses; the type parameter of addItems defaults to
 * NullVoidFunction.
 */
package o

interface CoreNotificationHandler {
    @Suppress("UNUSED_PARAMETER")
    fun addItem(first: Any? = null, second: Any? = null, function: (ItemScope, ItemComposer, Int) -> Unit): Unit =
        throw IllegalStateException("The method is not implemented")

    fun addItems(index: Int, mapper: ((Int) -> Any?)?, type: (Int) -> Any? = NullVoidFunction, content: (ItemScope, Int, ItemComposer, Int) -> Unit): Unit = throw IllegalStateException("The method is not implemented")
}
