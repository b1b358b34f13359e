/*
 * Functional interface with one suspending emit method that accepts a value of type T.
 */
package o

fun interface ValueReceiver<T> {
    suspend fun emit(value: T)
}
