/*
 * Pairs a name with a Long id, by default a random UUID's high 64 bits.
 */
package o

import java.util.UUID

data class NamedId(
    val name: String,
    val id: Long = UUID.randomUUID().mostSignificantBits
) {
    override fun toString(): String =
        "createLog(ProtoBufTypeBuilder=$name, findIgnoreUnknownProperties=$id)"
}
