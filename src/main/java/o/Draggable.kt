package o

/**
 * Hands out a one-shot flag: reading it also clears it.
 */
interface Draggable {
    fun consumeFirst(): Boolean
}
