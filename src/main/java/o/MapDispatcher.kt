package o

import java.util.function.Supplier
import shared.CallContext

/**
 * The entry of the app's encoded call table that hands out the stored nav docs by id, for the running application
 * ([source]). The table is not part of this source, so nothing answers here (README "Hidden strings and code").
 */
object MapDispatcher {
    @JvmField
    val source: Supplier<Any> = Supplier { CallContext.current() }

    @JvmStatic
    fun dispatch(args: Array<Any?>, key: Int, salt: Int, stamp: Int): Any? =
        common.ServiceLocator.dispatch(args, key, salt, stamp)
}
