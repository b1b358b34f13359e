/*
 * Holds one session's observable value and an observable enabled flag, both made by StateFactory
 * with DefaultStatePolicy, plus the identity produced by IdentityUtils.copyOf, a start time and a
 * last-seen time.
 */
package o

import androidx.compose.runtime.MutableState as MutableValue
import androidx.compose.runtime.SnapshotMutationPolicy as StatePolicy

class SessionState<T, V : RumApplicationIdentity>(
    initialValue: T,
    val storage: SessionStorage<T, V>,
    rumApplicationId: V,
    startTime: Long,
    private val key: T,
    val timeout: Long,
    val onComplete: () -> Unit
) {

    val valueState = StateFactory.create(initialValue, DefaultStatePolicy as StatePolicy<T>) as MutableValue<T>
    var applicationId = IdentityUtils.copyOf(rumApplicationId)
    var startTime = startTime
    /**
     * Starts at Long.MIN_VALUE, below any real timestamp, until something assigns it.
     */
    var lastSeen = Long.MIN_VALUE
    val isEnabled = StateFactory.create(true, DefaultStatePolicy as StatePolicy<Boolean>) as MutableValue<Boolean>
}
