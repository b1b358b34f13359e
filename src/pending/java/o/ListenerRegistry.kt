/*
 * An input effect that is never active and holds no state; its transforms only apply the given
 * block, and the suspending one discards the block's result.
 */
package o

object ListenerRegistry : InputEffect {

    override val isActive = false

    override fun modifier(): Modifier2 = Modifier2

    override fun transform(value: ConnectionHandle, source: Int, block: (ConnectionHandle) -> ConnectionHandle): ConnectionHandle =
            block(value)

    override suspend fun transformSuspending(value: PackedValue, block: suspend (PackedValue) -> PackedValue) {
        block(value)
    }
}
