/*
 * Presenter for a legal policy screen: it reads a title, optional inline text and a base URL from
 * the bundle and tells the view what to show. On view creation it loads the live URL when online;
 * when offline it shows the inline text or, failing that, a cached HTML document chosen by device
 * language. Link clicks are intercepted so that offline navigation goes to the cache and PDF links
 * open in custom tabs. It also finds a cached PDF for the device language, which toggles the share
 * icon. Sharing reads cachedLegalPdfLink, which is only set by hideOrShowPdfSharingMenuItem, so
 * sharing depends on policyViewCreated having run first.
 */
package com.prirero.android.legalrequirements.policy

import android.content.Context
import android.os.Bundle
import android.os.Environment
import com.prirero.android.R
import com.prirero.android.legalrequirements.CachedLegalDocumentsStoreManager
import com.prirero.android.legalrequirements.data.CachedLegalDocumentData
import com.prirero.android.legalrequirements.data.CachedLegalPdfLink
import common.AppHolder as ContextHolder
import app.DeviceUtils as LanguageProvider
import app.Injection as LegalFactory
import common.NetworkInfo as NetworkUtils
import java.io.File
import java.util.Locale

class PolicyPresenterImpl(
  val view: PolicyContract.PolicyView,
  bundleArgs: Bundle?,
  private val cachedStoreManager: CachedLegalDocumentsStoreManager = LegalFactory.cachedLegalDocumentsStoreManager
): PolicyContract.PolicyPresenter {

    /**
     * Null when no cached PDF matches the device language; this hides the share icon and makes
     * shareCachedPdfFile return early.
     */
    private var cachedLegalPdfLink : CachedLegalPdfLink? = null

    private var title: String = ""
    private var text: String = ""
    private var baseUrl: String = ""

    /**
     * A null bundle or missing keys leave these fields as empty strings, so an empty URL is passed
     * to the view.
     */
    init {
        bundleArgs?.let {
            title = it.getString(TITLE_POLICY_ARG, "")
            text = it.getString(TEXT_POLICY_ARG, "")
            baseUrl = it.getString(BASE_URL_POLICY_ARG, "")
        }
    }

    /**
     * The last call is the one that fills cachedLegalPdfLink, so the share action depends on this
     * method running first.
     */
    override fun policyViewCreated() {
        loadBaseUrl()
        view.showToolbarTitle(title)
        hideOrShowPdfSharingMenuItem()
    }

    /**
     * Returning true means the link was handled here and the web view should not load it. The
     * offline check comes first, so an offline tap on "a.pdf" goes to the cache lookup instead of
     * custom tabs. An online, non-PDF link returns false.
     */
    override fun onOverrideUrlLoading(url: String): Boolean {
        when {
            isDeviceOffline() -> {
                openCachedLegalDocument(url)
                return true
            }
            url?.endsWith(PDF_FILE_EXT) ?: false -> {
                //When opening website and clicking on a URL linking to a Pdf file
                //we open the PDF file in custom tabs.
                view.loadUrlInCustomTabs(url)
                return true
            }
        }
        return false
    }

    override fun shareMenuItemClicked() {
        shareCachedPdfFile()
    }

    fun hideOrShowPdfSharingMenuItem() {
        val cachedLegalLinks = cachedStoreManager.getPdfLinks(getBrandingName())
        initCachedLegalPdfEventually(cachedLegalLinks)
        if(cachedLegalPdfLink != null) {
            view.showPdfSharingIcon()
        } else {
            view.hidePdfSharingIcon()
        }
    }

    /**
     * When online the live URL is always loaded and the inline text is ignored. When offline the
     * inline text is preferred, with baseUrl used as its base.
     */
    fun loadBaseUrl() {
        when {
            isDeviceOffline() -> {
                when {
                    //no inline text available: fall back to the cached document
                    text.isEmpty() -> openCachedLegalDocument(baseUrl)
                    else -> view.loadUrlWithData(baseUrl, text)
                }
            }
            else -> view.loadUrl(baseUrl)
        }
    }

    /**
     * The second component of the store result is the list of cached documents for this URL. An
     * empty list shows a translated offline alert instead of loading anything.
     */
    fun openCachedLegalDocument(baseUrl: String?) {
        val cachedLegalDocumentData = cachedStoreManager.getHtmlDocument(baseUrl!!).component2()
        when {
            cachedLegalDocumentData.isNotEmpty() -> {
                val htmlContent = getHtmlContentDependingFromDeviceLanguage(getSystemDefaultLanguage(), cachedLegalDocumentData)
                return view.loadUrlWithData(baseUrl, htmlContent)
            }
            else -> {
                val resolver = LegalFactory.provideTrHelper()
                view.showOfflineAlertDialog(
                        resolver.tr(ALERT_DIALOG_TITLE_I18N_KEY),
                        resolver.tr(ALERT_DIALOG_MESSAGE_I18N_KEY),
                        resolver.tr(ALERT_DIALOG_OK_I18N_KEY))
            }
        }
    }

    /**
     * Matching is on exact language equality and takes the first hit. For example, a device set to
     * "de" with links [en, de, de] picks the first "de" link, and with [en, fr] the field becomes
     * null.
     */
    fun initCachedLegalPdfEventually(cachedLegalPdfArray : Array<CachedLegalPdfLink>) {
        val defaultLanguage = getSystemDefaultLanguage()

        cachedLegalPdfLink = cachedLegalPdfArray
                .filter { it.language == defaultLanguage }
                .getOrNull(0)
    }

    /**
     * Returns the cached HTML content for [selectedLanguage].
     * If no cached document matches that language, the US English version is used instead.
     *
     * @param selectedLanguage    language to look for.
     * @param cachedLegalDocumentDataList    cached HTML content.
     */
    fun getHtmlContentDependingFromDeviceLanguage(
            selectedLanguage: String,
            cachedLegalDocumentDataList: List<CachedLegalDocumentData>)
            : String {
        // For example, with "fr" selected and cached [de, en], no "fr" entry matches, the "en"
        // entry is added, and its HTML is returned. With only [de] cached, the list stays empty
        // and the final line falls back to the "de" document.
        val content = cachedLegalDocumentDataList
                .filter { it.language == selectedLanguage }
                .toMutableList()

        if (content.isEmpty()) {
            content.addAll(cachedLegalDocumentDataList.filter { it.language == Locale.US.language })
        }
        // If neither the selected language nor US English is cached, the first cached document of
        // any language is used; an empty list yields empty content.
        return (content.firstOrNull() ?: cachedLegalDocumentDataList.firstOrNull())?.htmlContent ?: ""
    }

    private fun isDeviceOffline(): Boolean {
        return !NetworkUtils.isOnline()
    }

    /**
     * Nothing happens if no PDF link was selected or if the generated file name does not exist in
     * the cache directory.
     */
    fun shareCachedPdfFile() {
        //Find Pdf file from the device cache using an helper object.
        if(cachedLegalPdfLink == null) {
            return
        }

        val pdfFileName = LegalFactory.legalRequirementsManager.generatePdfName(cachedLegalPdfLink!!)
        val pdfFile = File(getCacheDir(), pdfFileName)

        if(pdfFile.exists()) {
            view.sharePdfFile(pdfFile)
        }
    }

    /**
     * Uses the external cache directory when external storage is mounted and the internal cache
     * directory otherwise.
     */
    fun getCacheDir(): File {
        val updatedContext = ContextHolder.getContext().applicationContext
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            return updatedContext.externalCacheDir!!
        } else {
            return updatedContext.cacheDir
        }
    }

    /**
     * Both the HTML and PDF language selections call this method, so they compare against the same
     * code.
     */
    fun getSystemDefaultLanguage(): String {
        return LanguageProvider.getDefaultLanguageCode()
    }

    /**
     * The returned string is the key passed to getPdfLinks when looking up cached PDFs.
     */
    fun getBrandingName() : String {
        // The branding name is obtained through an indirect dispatcher call;
        // the last argument is derived from a string resource.
        return ContextHolder.dispatch(arrayOf<Any>(ContextHolder.getContext()),
                1068949339, -1068949333,
                (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null) as Context).applicationContext.resources.getString(R.string.pspdf__page_overlay)
                        .substring(2, 4).length + 953979461) as String
    }

    /**
     * Bundle keys read in init, the PDF suffix checked in onOverrideUrlLoading, and translation
     * keys for the offline alert.
     */
    companion object {
        const val TITLE_POLICY_ARG = "title_policy_arg"
        const val TEXT_POLICY_ARG = "text_policy_arg"
        const val BASE_URL_POLICY_ARG = "url_policy_arg"

        const val PDF_FILE_EXT = ".pdf"

        const val ALERT_DIALOG_TITLE_I18N_KEY = "general.legal_document_load_error.title"
        const val ALERT_DIALOG_MESSAGE_I18N_KEY = "general.legal_document_load_error.body"
        const val ALERT_DIALOG_OK_I18N_KEY = "general.ok"
    }
}
