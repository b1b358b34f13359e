/*
 * Exposes one shared Compose value holder for a nullable ULong set whose factory supplies null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package o

import androidx.compose.runtime.LazyValueHolder as LateInit
import androidx.compose.runtime.ValueHolder as RuntimeValueHolder

object ULongSetHolder {
    val ulongSet: RuntimeValueHolder<Set<ULong>?> = LateInit<Set<ULong>?> { null }
}
