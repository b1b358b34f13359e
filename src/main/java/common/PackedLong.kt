package common

/** A long value packed into one Long. */
@JvmInline
value class PackedLong(val packed: Long)
