/*
 * Clears the holder's flag at once, then loads the given index in a launched coroutine and clears
 * loading only after load returns.
 */
package app

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class WordCloudScreen2Sub2(
    private val stateHolder: StateHolder,
    private val coroutineScope: CoroutineScope,
    private val it:Loader,
    private val index: Int,
) :
    () -> Unit {
    override fun invoke() {
        stateHolder.flag.value = false
        coroutineScope.launch {
            it.load(index)
            stateHolder.loading.value = false
        }
    }
}
