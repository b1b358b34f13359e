/*
 * Declares the two Long clock readings that implementations must supply.
 */
package o

internal interface TimeSource {
    fun timestamp(): Long
    fun nanos(): Long
}
