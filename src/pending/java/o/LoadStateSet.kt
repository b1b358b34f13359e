/*
 * Keeps the refresh, prepend and append load states together as one data class value. replace and
 * holderFor both pick a slot by LoadType: replace returns a changed copy, and holderFor reads a
 * slot. The companion hands out one shared starting set, built with
 * LoadStateHolder.Initial.create() in all three slots.
 */
package o

import androidx.paging.LoadType

data class LoadStateSet(
    val refresh: LoadStateHolder,
    val prepend: LoadStateHolder,
    val append: LoadStateHolder
) {
    companion object {
        private val INCOMPLETE = LoadStateSet(
            refresh = LoadStateHolder.Initial.create(),
            prepend = LoadStateHolder.Initial.create(),
            append = LoadStateHolder.Initial.create()
        )

        /**
         * Returns the same instance on every call.
         */
        fun getInstance() = INCOMPLETE
    }

    /**
     * For example, replace(APPEND, s) returns a new set with append = s and the other two slots
     * unchanged, and the receiver itself is left as it was.
     */
    fun replace(type: LoadType, loadState: LoadStateHolder) =
        when (type) {
            LoadType.REFRESH -> copy(refresh = loadState)
            LoadType.APPEND -> copy(append = loadState)
            LoadType.PREPEND -> copy(prepend = loadState)
        }

    fun holderFor(type: LoadType) =
        when (type) {
            LoadType.REFRESH -> refresh
            LoadType.APPEND -> append
            LoadType.PREPEND -> prepend
        }

    override fun toString(): String =
        "InstantDownloadException(native_onBookmarkMouseUpEvent=$refresh, " +
            "BuiltInFictitiousFunctionClassFactory=$prepend, effectTypeIsVoIP=$append)"
}
