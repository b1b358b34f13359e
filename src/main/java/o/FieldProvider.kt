/*
 * Wraps a fixed Size as a coil SizeResolver that returns it unchanged; equality and hashing follow
 * that Size.
 */
package o

import coil.size.Size
import coil.size.SizeResolver

class FieldProvider(private val value: Size) : SizeResolver {
    override suspend fun size(): Size = value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FieldProvider) return false
        return value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }
}
