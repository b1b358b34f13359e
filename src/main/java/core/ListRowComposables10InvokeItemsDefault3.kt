package core

import kotlin.jvm.internal.Lambda

// Maps an item index to the content type of the item at that index.
class ListRowComposables10InvokeItemsDefault3(
    private val transform: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // The argument must be an Int; any other type throws ClassCastException.
        return transformItem(p1 as Int)
    }

    fun transformItem(index: Int): Any? {
        // An index outside items throws IndexOutOfBoundsException.
        return transform.invoke(items[index])
    }
}
