/*
 * Stateless singleton whose only behaviour is a fixed toString result.
 */
package o

object NullRequestData {
    override fun toString(): String = "coil.request.NullRequestData"
}
