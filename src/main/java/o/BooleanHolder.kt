package o

/**
 * Holds one boolean to read and write.
 */
interface BooleanHolder {
    fun read(): Boolean
    fun write(value: Boolean)
}
