/*
 * Loads license data from a bundled JSON asset, gives its components to the view as a list, and
 * builds HTML detail text when one is tapped. Construction starts the load, which reads and parses
 * on the given dispatcher before populateAdapter stores the result for the detail builders. The
 * showingDetails flag records whether the detail or the list is on screen, which decides what back
 * does.
 */
package com.prirero.android.attributions

import android.content.Context
import android.content.res.Resources
import com.prirero.android.attributions.data.BlackDuckLicenses
import com.prirero.android.attributions.data.Component
import com.prirero.android.utils.ObjectMapperFactory
import common.AppScope
import common.BrandingTranslations
import common.ErrorLogger
import java.io.InputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OpenSourcePresenterImpl(val context: Context, val view: OpenSourceContract.OpenSourceView) : OpenSourceContract.OpenSourcePresenter {

    /**
     * Set only by populateAdapter; the detail builders read it, so using them before the load
     * completes throws UninitializedPropertyAccessException.
     */
    private lateinit var blackDuckLicenses: BlackDuckLicenses

    var showingDetails = false

    companion object {
        const val TITLE_KEY_I18N = "foss.title"
        const val LINES_BREAK_HTML = "<br><br>"
        const val ASSETS_LICENSE_JSON = "licenses.json"
    }

    init {
        // Loading starts at construction: the file is read on the dispatcher's thread (IO by
        // default), and view.initAdapter is called back on the main thread, which views need.
        loadFossLicenses(context)
    }

    /**
     * The dispatcher only chooses where the asset is read and parsed; withContext returns to the
     * AppScope context before populateAdapter runs.
     */
    fun loadFossLicenses(context: Context, dispatcher: CoroutineDispatcher = Dispatchers.IO) {
        AppScope.scope.launch {

            val licenses = withContext(dispatcher) {
                getFossLibsLicensesInputStream(context.resources).run {
                    parseResourceInputStreamToBlackDuckLicenses(this)
                }
            }
            populateAdapter(licenses)
        }
    }

    fun populateAdapter(blackDuckLicenses: BlackDuckLicenses) {
        this.blackDuckLicenses = blackDuckLicenses

        view.initAdapter(blackDuckLicenses.componentLicenses)
    }

    fun getFossLibsLicensesInputStream(resources: Resources): InputStream = resources.assets.open(ASSETS_LICENSE_JSON)

    /**
     * Any exception while mapping is logged and replaced by a default-constructed
     * BlackDuckLicenses, so populateAdapter still runs.
     */
    fun parseResourceInputStreamToBlackDuckLicenses(resourceInputStream: InputStream): BlackDuckLicenses = try {
        ObjectMapperFactory.getObjectMapper().readValue(resourceInputStream, BlackDuckLicenses::class.java)
    } catch (e: java.lang.Exception) {
        logError(e)
        BlackDuckLicenses()
    }

    override fun viewReady() {
        with(view) {
            // The key doubles as its own default in the translation lookup.
            displayToolbarTitle(findBrandingTranslation(TITLE_KEY_I18N, TITLE_KEY_I18N))
            displayFossList()
        }
    }

    override fun fossItemClicked(component: Component) {
        showingDetails = true
        with(view) {
            hideFossList()
            displayFossDetail(assembleLicenseText(component))
            displayToolbarTitle(component.projectName)
        }
    }

    fun assembleLicenseText(component: Component) = buildString {
        append(getLicenseText(component))
        append(LINES_BREAK_HTML)

        append(getCopyrightText(component))
        append(LINES_BREAK_HTML)

        append(getNoticeText(component))
        append(LINES_BREAK_HTML)
    }

    /**
     * Matches by Component equality within each text's component list; first() throws
     * NoSuchElementException when no text lists the component.
     */
    fun getLicenseText(component: Component) = blackDuckLicenses.licenseTexts
            .filter { it.components.contains(component) }.first().text

    /**
     * Only the first entry with the same project name counts; its texts are concatenated with no
     * separator, and the result is an empty string when nothing matches.
     */
    fun getCopyrightText(component: Component) = buildString {
        val componentCopyrightTexts = blackDuckLicenses.componentCopyrightTexts
                .filter { it.componentProjectName == component.projectName }

        if (componentCopyrightTexts.isNotEmpty()) {
            componentCopyrightTexts.first().copyrightTexts.forEach { append(it) }
        }
    }

    fun getNoticeText(component: Component): String {
        val componentNoticeTexts = blackDuckLicenses.componentNoticeTexts
                .filter { it.componentProjectName == component.projectName }

        return if (componentNoticeTexts.isNotEmpty()) {
            componentNoticeTexts.first().noticeText
        } else {
            ""
        }
    }

    override fun closeButtonClicked() = view.dismissView()

    /**
     * From the detail screen, back restores the list and title, and the early return keeps the
     * view open; only a back from the list dismisses it.
     */
    override fun backButtonClicked() {
        if (showingDetails) {
            with(view) {
                hideFossDetail()
                displayFossList()
                displayToolbarTitle(findBrandingTranslation(TITLE_KEY_I18N, TITLE_KEY_I18N))
            }
            showingDetails = false
            return
        }
        view.dismissView()
    }

    fun findBrandingTranslation(key: String, defaultKey: String): String = BrandingTranslations.translate(key, defaultKey)

    fun logError(e: Throwable) {
        ErrorLogger.log(e)
    }
}
