package o

import kotlinx.coroutines.flow.Flow

/** A source of extras being added and removed. */
interface ExtrasSource {
    fun extrasFlow(): Flow<ExtraEvent>
}
