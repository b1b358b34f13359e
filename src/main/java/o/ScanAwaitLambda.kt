/*
 * A suspend function object that hands off directly to the view model's awaitScan.
 */
package o

class ScanAwaitLambda(private val mode: ScannerViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        ScannerViewModel.awaitScan(mode)
    }
}
