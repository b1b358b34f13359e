/*
 * Runs one ClapView.syncClaps pass, sending any pending claps.
 */
package o

class ClapViewSync (private val view: ClapView) {
    suspend fun run() = view.syncClaps()
}
