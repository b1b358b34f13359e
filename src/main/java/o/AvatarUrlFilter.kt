/*
 * Predicate that is true only for AvatarUrlItem instances; null yields false.
 */
package o

object AvatarUrlFilter : (Any?) -> Boolean {
    override fun invoke(data: Any?): Boolean {
        return data is AvatarUrlItem
    }
}
