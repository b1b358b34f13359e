/*
 * Content event that holds a label; its equality, hash and string form come only from that label,
 * so events with equal labels are equal.
 */
package o

class NewContentAvailable(private val label: String) : ContentEvent() {

    override fun toString(): String {
        return "NewContentAvailable(label=" + label + ')'
    }

    override fun hashCode(): Int {
        return label.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewContentAvailable) {
            return false
        }
        return label == other.label
    }
}
