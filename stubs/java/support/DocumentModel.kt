// Stand-in for the PDF SDK's Compose support, which no registry serves; the state of a document shown
// by DocumentView: its uri, its screen configuration and its current page, saved with the composition.
package support

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import com.pspdfkit.configuration.activity.PdfActivityConfiguration

class DocumentModel(
    val documentUri: Uri,
    val configuration: PdfActivityConfiguration,
    initialPage: Int = 0,
) {
    val currentPage: MutableState<Int> = mutableStateOf(initialPage)

    companion object {
        /** Saves the uri, configuration and current page. */
        val saver: Saver<DocumentModel, Any> = listSaver(
            save = { listOf(it.documentUri, it.configuration, it.currentPage.value) },
            restore = { DocumentModel(it[0] as Uri, it[1] as PdfActivityConfiguration, it[2] as Int) },
        )
    }
}
