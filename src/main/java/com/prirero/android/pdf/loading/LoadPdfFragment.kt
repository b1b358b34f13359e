/*
 * Shows a dialog that the user cannot cancel while a view model loads a PDF, then navigates to the
 * PDF viewer. The arguments carry either a serialized DocumentNavDoc or a parcelable PDFDocument,
 * and the view model factory builds its PDFDocument from the nav doc when one is present. When the
 * view model publishes a file, the file is exposed through a FileProvider URI and passed on
 * together with the nav doc. The dialog dismisses itself on every emission, including null.
 */
package com.prirero.android.pdf.loading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.prirero.android.R
import com.prirero.android.models.navdoc.DocumentNavDoc
import com.prirero.android.pdf.showpdf.ShowPdfFragment
import common.MainApplication as ContextHolder
import o.PdfDownloader as LoadPdfViewModel

class LoadPdfFragment : DialogFragment() {

    /**
     * The view model is created lazily on first access in onViewCreated, so the arguments are read
     * at that point. A nav doc takes priority over the direct PDFDocument, and the !! throws if
     * neither is present.
     */
    private val viewModel: LoadPdfViewModel by viewModels() {
        val navDocument = requireArguments().getSerializable(NAV_DOG_ARG) as? DocumentNavDoc
        val document =
            (navDocument?.let {
                PDFDocument(
                    id = navDocument.id,
                    docLocation = navDocument.docLocation,
                    title = navDocument.title,
                    noCache = navDocument.isNoCache
                )
            } ?: requireArguments().getParcelable<PDFDocument>(DIRECT_PDF_ARG)!!)
        LoadPdfViewModel.Factory(document)
    }

    /**
     * Kept so that the nav doc can be forwarded to the viewer's bundle; it is null when the dialog
     * was opened with only a direct PDFDocument.
     */
    private var navDoc: DocumentNavDoc? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navDoc = requireArguments().getSerializable(NAV_DOG_ARG) as? DocumentNavDoc

        // Cant cancel pdf loading
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_load_pdf, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed. A null file
        // skips navigation but still dismisses the dialog.
        viewModel.pdfFile.observe(viewLifecycleOwner) { file ->
            if (file != null) {
                val fileUri = FileProvider.getUriForFile(
                    ContextHolder.context,
                    "com.prirero.wipo.fileprovider",
                    file
                )
                val args = ShowPdfFragment.newBundleWithPdfFileUriAndNavDoc(
                    fileUri,
                    navDoc
                )
                findNavController().navigate(R.id.to_fragment_pdf, args)
            }
            dismiss()
        }
    }

    companion object {

        private const val NAV_DOG_ARG = "nav_doc_arg"

        private const val DIRECT_PDF_ARG = "direct_pdf_arg"

        /**
         * Prepares bundle to load and show pdf for particular [DocumentNavDoc]
         */
        @JvmStatic
        fun newBundleWithNavDoc(navDocument: DocumentNavDoc): Bundle =
            newBundleWithNavDoc(
                navDocument = navDocument,
                document = null
            )

        /**
         * Prepares bundle to load and show particular [PDFDocument]
         * In general, given [DocumentNavDoc] could be null
         */
        @JvmStatic
        fun newBundleWithNavDoc(
            navDocument: DocumentNavDoc?,
            document: PDFDocument?
        ): Bundle {

            (navDocument == null && document == null) && throw RuntimeException("No content!")

            // Both keys are always written, one of them possibly with a null value, so the reader
            // falls back from NAV_DOG_ARG to DIRECT_PDF_ARG.
            val bundle = Bundle()
            bundle.putSerializable(NAV_DOG_ARG, navDocument)
            bundle.putParcelable(DIRECT_PDF_ARG, document)
            return bundle
        }
    }
}
