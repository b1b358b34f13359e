package o

import android.net.Uri
import com.pspdfkit.configuration.activity.PdfActivityConfiguration

class OpenEmailActions {
    class Factory(private val uri: Uri?, private val configuration: PdfActivityConfiguration?, flags: Int) : Function0<PdfViewerModel> {
        // The passed value is not used; the model is always created with 0.
        private val flags: Int = 0

        /**
         * Every call builds a new PdfViewerModel. The uri and configuration are passed through and
         * may be null.
         */
        override fun invoke(): PdfViewerModel {
            return PdfViewerModel(uri, configuration, flags)
        }
    }
}
