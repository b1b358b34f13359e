/*
 * Calls the view model's app-script error hook for every error it receives, without passing the
 * throwable on.
 */
package o

class ConnectivityErrorHandler(private val mode: ScannerViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        ScannerViewModel.onAppScriptError(mode)
    }
}
