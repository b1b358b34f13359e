package o

/**
 * Represents the state of a permission.
 */
public sealed interface PermissionResult {

    /**
     * The permission is granted.
     */
    public object Granted : PermissionResult

    /**
     * The permission is denied.
     *
     * @param shouldShowRationale Indicates if the UI should show a rationale for the permission
     * before requesting it.
     */
    public class Denied(public val shouldShowRationale: Boolean) : PermissionResult {

        override fun toString(): String {
            return "Denied(shouldShowRationale=$shouldShowRationale)"
        }

        /**
         * Matches equals: Denied(true) hashes to 1, Denied(false) to 0.
         */
        override fun hashCode(): Int {
            return if (shouldShowRationale) 1 else 0
        }

        /**
         * Two Denied values are equal exactly when shouldShowRationale matches.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Denied) return false

            return shouldShowRationale == other.shouldShowRationale
        }
    }
}
