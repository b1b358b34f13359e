package o

/**
 * Consistency checks of the composer's deferred changes.
 */
object Preconditions {
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
