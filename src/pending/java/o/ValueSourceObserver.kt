/*
 * Keeps the latest ValueSource and reports it to a callback taken from a ValueSourceOwner: a
 * connected source is passed on, while a disconnected one is reported as null. Changes that arrive
 * before bindCallback has stored a callback reach no one.
 */
package o

class ValueSourceObserver : ValueSourceListener, CallbackConsumer {
    private var valueSource: ValueSource? = null
    private var callback: ((ValueSource?) -> Unit)? = null

    override fun onValueSourceChanged(valueSource: ValueSource) {
        this.valueSource = valueSource
        if (valueSource.isConnected()) {
            val current = this.valueSource
            if (current != null) {
                if (current.isConnected()) {
                    callback?.invoke(current)
                }
            }
            return
        }
        callback?.invoke(null)
    }

    override fun bindCallback(valueSourceOwner: ValueSourceOwner) {
        @Suppress("UNCHECKED_CAST")
        val function1 = valueSourceOwner.get(CallbackKeys.key()) as ((ValueSource?) -> Unit)?
        if (function1 == null) {
            // The previous callback is told that no source is available any more.
            callback?.invoke(null)
        }
        // A non-null lookup replaces the previous callback without notifying it.
        callback = function1
    }
}
