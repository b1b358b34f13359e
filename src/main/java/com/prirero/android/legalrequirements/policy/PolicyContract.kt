package com.prirero.android.legalrequirements.policy

import java.io.File

/** The policy dialog (a legal document in a web view) and the presenter that drives it. */
interface PolicyContract {

    interface PolicyView {
        fun loadUrlInCustomTabs(url: String)
        fun showOfflineAlertDialog(title: String, message: String, buttonLabel: String)
        /** Returns true when the web view stepped back in its history. */
        fun showPreviousWebPageIfPossible(): Boolean
        fun loadUrlWithData(baseUrl: String, data: String)
        fun loadUrl(baseUrl: String)
        fun showToolbarTitle(title: String)
        fun showPdfSharingIcon()
        fun hidePdfSharingIcon()
        fun sharePdfFile(pdfFile: File)
    }

    interface PolicyPresenter {
        fun policyViewCreated()
        /** Returns true when the presenter handled [url] and the web view must not load it. */
        fun onOverrideUrlLoading(url: String): Boolean
        fun shareMenuItemClicked()
    }
}
