package o

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

/**
 * Creates snapshot state holders (mutableStateOf with the structural equality policy), and the cache of states
 * by key (StateCache holds the one made at its load).
 */
class StateFactory private constructor() {
    companion object {
        @JvmStatic
        fun <T> create(value: T): MutableState<T> = mutableStateOf(value)

        /** The same, with the given mutation policy. */
        @JvmStatic
        fun <T> create(value: T, policy: SnapshotMutationPolicy<T>): MutableState<T> = mutableStateOf(value, policy)

        @JvmStatic
        fun createCache(): Cache<StateKey<Any?>, State<Any?>> = Cache()
    }
}
