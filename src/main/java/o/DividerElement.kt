/*
 * Holds a divider list entry whose equality, hash and text form depend only on id and config,
 * which are passed on to ListElement with null for the other two arguments.
 */
package o

class DividerElement(override val id: String, @JvmField val config: BadgeStyle) : ListElement(id, null, config, null) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DividerElement) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (config != other.config) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Uses the same two fields as equals; an id of "a" (hash 97) gives 97 * 31 = 3007 plus the
        // config hash.
        return (id.hashCode() * 31) + config.hashCode()
    }

    override fun toString(): String {
        return "DividerElement(id=" + id + ", config=" + config + ')'
    }
}
