/*
 * Holds a start and an end Dimension as one value, with a shared Default whose start and end are
 * both Undefined.
 */
package o

import coil.size.Dimension

data class PreciseDurationField(val start: Dimension, val end: Dimension){

    override fun toString(): String =
        "PreciseDurationField(ProtoBufTypeBuilder=$start, findIgnoreUnknownProperties=$end)"

    companion object {
        @JvmField
        val Default = PreciseDurationField(Dimension.Undefined, Dimension.Undefined)
    }
}
