/*
 * Wraps one string so that equality, hashing and text form all follow that string alone.
 */
package o

class MarkerFile(val value: String): StringValue {
    override fun toString(): String {
        return value.toString()
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MarkerFile) return false

        // Two distinct instances holding equal strings compare equal.
        if (value != other.value) return false

        return true
    }


}
