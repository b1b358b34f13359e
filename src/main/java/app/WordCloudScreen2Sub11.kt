/*
 * Sets the holder's flag to false each time it is invoked.
 */
package app

internal class WordCloudScreen2Sub11(private val stateHolder: StateHolder) : () -> Unit {
    override fun invoke() {
        stateHolder.flag.value=false
    }
}
