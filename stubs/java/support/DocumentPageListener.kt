// Stand-in for the PDF SDK's Compose support, which no registry serves; hands each new page index of a
// document to a function.
package support

import com.pspdfkit.document.PdfDocument
import com.pspdfkit.listeners.DocumentListener

class DocumentPageListener(private val onPage: (Int) -> Unit) : DocumentListener {
    override fun onPageChanged(document: PdfDocument, pageIndex: Int) {
        onPage(pageIndex)
    }
}
