package o

import android.net.Uri
import androidx.lifecycle.ViewModel
import com.pspdfkit.configuration.activity.PdfActivityConfiguration

/** The PDF screen's model: the document's uri, the screen's configuration and its flags, as it was opened with them. */
class PdfViewerModel(val uri: Uri?, val configuration: PdfActivityConfiguration?, val flags: Int) : ViewModel()
