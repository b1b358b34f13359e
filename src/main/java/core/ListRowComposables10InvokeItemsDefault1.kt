package core

import kotlin.jvm.internal.Lambda

// Default content type: every item reports none.
class ListRowComposables10InvokeItemsDefault1 : Lambda<Nothing?>(1), Function1<Any?, Nothing?> {
    override fun invoke(it: Any?): Nothing? {
        return null
    }

    companion object {
        /**
         * Stateless, so one shared instance serves every list.
         */
        @JvmField
        val INSTANCE = ListRowComposables10InvokeItemsDefault1()
    }
}
