/*
 * Sealed base whose idBits defaults to the high 64 bits of a random UUID.
 */
package o

import java.util.UUID

sealed class UuidBase(
    val idBits: Long = UUID.randomUUID().mostSignificantBits
)
