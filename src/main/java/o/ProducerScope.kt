/*
 * Declares an empty interface whose companion holds a private identity function.
 */
package o

interface ProducerScope {
    companion object {
        private val identity: (ProducerScope) -> ProducerScope = { it }
    }
}
