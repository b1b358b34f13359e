/*
 * Clears the given target on apply; matches always returns false.
 */
package o

internal object ClearAction : ClearPolicy {
    override fun apply(
        target: ClearPolicy.Target
    ) = target.clear()

    override fun matches(a: Any?, b: Any?): Boolean {
        return false
    }
}
