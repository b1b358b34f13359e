/*
 * Applies a scan result to the view model's UI state. It picks a border colour and wraps the
 * result as scan content, then commits both through a compare-and-set retry loop. After a
 * successful commit it may expand the navigation on the given scope.
 */
package o

import com.prirero.android.modules.qrscanner.BorderColor
import com.prirero.android.modules.qrscanner.ScanResult
import kotlinx.coroutines.CoroutineScope
import o.ScannerState as ScannerUiState

class ScanResultHandler(
    private val mode: ScannerViewModel,
    private val scope: CoroutineScope
) : (ScanResult?) -> Unit {
    override fun invoke(scanResult: ScanResult?) {
        // Only the exact string "red" gives Red; any other string, or a null result or colour,
        // gives Green, so None is never chosen here.
        val borderColor = scanResult?.borderColor?.let {
            if (it == "red") {
                BorderColor.Red
            } else {
                BorderColor.Green
            }
        } ?: BorderColor.Green
        // A result that has neither headerCardBlock nor nav becomes null, which clears the shown
        // scan content instead of keeping it.
        val update = scanResult?.takeUnless {
            it.headerCardBlock == null && it.nav == null
        }?.let(ScanContent::Result)
        val headerCardGradient = ScannerViewModel.getMutableUiState(mode)
        while (true) {
            val value = headerCardGradient.value
            val content = value as ScannerUiState
            // The border is only recoloured while a highlight is shown
            val progressBarColor = content.borderHighlight?.let {
                BorderHighlight.create(
                    false,
                    false,
                    when (borderColor) {
                        BorderColor.None -> ScannerColors.noneColor()
                        BorderColor.Red -> ScannerColors.redColor()
                        BorderColor.Green -> ScannerColors.greenColor()
                    }
                )
            }
            val updatedContent = content.copy(
                borderHighlight = progressBarColor,
                scanContent = update,
            )
            // The navigation expands only after the commit succeeds, once per call, and only when
            // content was set and isExpandNav is true.
            if (headerCardGradient.compareAndSet(value, updatedContent)) {
                if (update != null) {
                    if (scanResult?.isExpandNav == true) {
                        ScannerViewModel.expandNav(mode, scope)
                    }
                }
                return
            }
        }
    }
}
