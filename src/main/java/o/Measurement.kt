package o

/**
 * A Measurement is one or more float values.
 */
sealed class Measurement {

    /**
     * @return number of measurement values for this measurement
     */
    abstract fun size(): Int

    /**
     * reset all measurement values
     */
    abstract fun reset()

    /**
     * create a copy of this measurement
     *
     * @return a copy of this measurement
     */
    abstract fun copy(): Measurement

    /**
     * get a specific measurement value
     *
     * @param position position of measurement
     * @return measurement value
     */
    abstract operator fun get(position: Int): Float

    /**
     * set this measurement's value at a position
     *
     * @param position position in the measurement to set
     * @param value    float value to set at position
     */
    abstract operator fun set(position: Int, value: Float)
}
