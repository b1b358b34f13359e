/*
 * Forwards each text change into a coroutine producer channel; the before and after callbacks do
 * nothing.
 */
package util

import android.text.Editable
import android.text.TextWatcher
import kotlinx.coroutines.channels.ProducerScope

class ProducerTextWatcher(private val scope: ProducerScope<CharSequence>) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    /**
     * trySend never suspends, and its result is ignored, so a value the channel refuses is
     * dropped.
     */
    override fun onTextChanged(
        text: CharSequence,
        p1: Int,
        p2: Int,
        p3: Int,
    ) = scope.trySend(text).let { Unit }

    override fun afterTextChanged(p0: Editable?) {
    }
}
