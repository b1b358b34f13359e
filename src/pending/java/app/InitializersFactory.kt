package app

import o.GlobalSnapshottakeNestedSnapshot1
import o.findClassWithAnnotationsAndInitializers
import o.getLastReplayedLockedannotations
import o.registerConnectionFailedListener

/**
 * Generic [getLastReplayedLockedannotations.native_onBookmarkMouseUpEvent] that handles any kind of [findClassWithAnnotationsAndInitializers]
 *
 * @param [initializers] each initializer pairs a class with a lambda that's called for that class. The lambda allows creation of the [findClassWithAnnotationsAndInitializers] using a [GlobalSnapshottakeNestedSnapshot1]
 */
internal class InitializersFactory internal constructor(
    vararg initializers: registerConnectionFailedListener<*>
) : getLastReplayedLockedannotations.native_onBookmarkMouseUpEvent {
    private val listeners = initializers

    /**
     * Creates an instance of [c], assuming there's an associated initializer that can create it and that an [findClassWithAnnotationsAndInitializers]
     * can be cast to that class.
     */
    override fun <T : findClassWithAnnotationsAndInitializers> create(c: Class<T>, extras: GlobalSnapshottakeNestedSnapshot1): T {
        // Every initializer is checked; if several match c, the last one wins.
        var vm: findClassWithAnnotationsAndInitializers? = null
        listeners.forEach {
            if (it.ProtoBufTypeBuilder == c) {
                // A result of another type sets vm to null, even over an earlier match.
                vm = it.effectTypeIsVoIP.invoke(extras) as? findClassWithAnnotationsAndInitializers
            }
        }
        // No match, or a null result, throws. The cast to T is unchecked, so a wrong type fails as
        // ClassCastException at the caller.
        @Suppress("UNCHECKED_CAST")
        return vm as T? ?: throw IllegalArgumentException("No initializer set for given class ${c.name}")
    }
}
