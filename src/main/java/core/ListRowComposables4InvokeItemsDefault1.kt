package core

import kotlin.jvm.internal.Lambda

// Default content type: every item reports none.
class ListRowComposables4InvokeItemsDefault1 : Lambda<Nothing?>(1), Function1<Any?, Nothing?> {
    override fun invoke(it: Any?): Nothing? {
        return null
    }

    companion object {
        @JvmField
        val INSTANCE = ListRowComposables4InvokeItemsDefault1()
    }
}
