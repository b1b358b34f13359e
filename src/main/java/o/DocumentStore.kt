package o

import shared.CallContext

/**
 * The entry of the app's encoded call table that hands out the stored event's documents, for the running
 * application ([instance]). The table is not part of this source, so nothing answers here (README "Hidden strings
 * and code").
 */
object DocumentStore {
    @JvmField
    val instance = CallContext

    @JvmStatic
    fun dispatch(args: Array<Any?>, key: Int, salt: Int, stamp: Int): Any? =
        common.ServiceLocator.dispatch(args, key, salt, stamp)
}
