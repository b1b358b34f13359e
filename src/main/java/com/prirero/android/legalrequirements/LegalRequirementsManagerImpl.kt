/*
 * Fetches legal requirements and legal documents from the server over HTTP, keeps cached document
 * links, downloaded PDFs and ETags, and records which requirement IDs the user accepted. Each
 * make*Request method builds a URL and headers, enqueues an asynchronous GET, and hands the
 * response to a manage* method that branches on the status code, parses the body with Jackson,
 * stores the result and closes the body. Only the legal-requirements path reports back to a
 * caller, and it posts the callback through a main-looper Handler. The cache-all path clears the
 * CachedLegalDocumentsStoreManager, writes HTML and PDF links and the ETag, and then requests each
 * PDF with its own stored ETag. ETags, the event-list URL and the accepted ID sets are kept in the
 * SharedPreferences passed to the constructor.
 */
package com.prirero.android.legalrequirements

import android.content.Context
import android.content.SharedPreferences
import android.os.Environment
import android.os.Handler
import android.os.Looper
import androidx.core.content.edit
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.JsonNode
import com.prirero.android.R
import com.prirero.android.legalrequirements.data.CachedLegalDocumentData
import com.prirero.android.legalrequirements.data.CachedLegalDocumentLink
import com.prirero.android.legalrequirements.data.CachedLegalDocumentsContainer
import com.prirero.android.legalrequirements.data.CachedLegalPdfLink
import com.prirero.android.legalrequirements.data.LegalRequirement
import com.prirero.android.legalrequirements.data.LegalRequirements
import com.prirero.android.utils.ObjectMapperFactory
import common.AppContextProvider
import common.AppLogger
import o.SecurePrefs
import common.HttpGetRequest
import common.ServerConfig
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.nio.charset.CharacterCodingException
import java.util.Locale
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * The preferences default to the instance SecurePrefs.getEncryptedPreferences returns for
 * ENCRYPTED_SHARED_PREFERENCES, and another instance can be passed in. The legalDocumentsStore
 * field is read only by makeCachedLegalDocumentRequest; the other store methods take the store as
 * an argument.
 */
class LegalRequirementsManagerImpl(
    private val sharedPreferences: SharedPreferences =
        SecurePrefs.getEncryptedPreferences(ENCRYPTED_SHARED_PREFERENCES),
    private val legalDocumentsStore: CachedLegalDocumentsStoreManager
) : LegalRequirementsManager {

    /**
     * toLanguageTag gives the BCP 47 form, so a default locale of en_US is sent as en-US in
     * Accept-Language.
     */
    val localeDefaultWithDashInsteadOfUnderscore: String
        get() = Locale.getDefault().toLanguageTag()

    /**
     * The LoadLegalRequirementsCallback methods are posted through this handler, so they run on
     * the main thread and not on the thread that delivers the HTTP result.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Each read builds a new map, so a caller that adds If-None-Match to it changes only its own
     * copy and later requests start without that header.
     */
    val headers: HashMap<String, String>
        get() {
            val headers = HashMap<String, String>()
            headers["Accept-Language"] = localeDefaultWithDashInsteadOfUnderscore
            headers["platform"] = PLATFORM_HEADER
            return headers
        }


    /**
     *
     * @param brand :
     * REQUIRED: Provide the brand name
     * @param callback : callback for success and failure.
     */
    override fun getLegalRequirementsForBrand(
        brand: String,
        callback: LegalRequirementsManager.LoadLegalRequirementsCallback,
        callerClassName: String
    ) {
        // An empty shortCode makes getLegalRequirementsUrl leave out the shortcode segment, so the
        // request is by brand only.
        makeLegalRequirementsRequest(brand, "", callback)
    }

    /**
     *
     * @param brand : REQUIRED: Provide the brand name
     * @param shortCode : REQUIRED: Provide the shortcode
     * @param callback : callback for success and failure.
     */
    override fun getLegalRequirementsForBrandAndShortCode(
        brand: String,
        shortCode: String,
        callback: LegalRequirementsManager.LoadLegalRequirementsCallback,
        callerClassName: String
    ) {
        makeLegalRequirementsRequest(brand, shortCode, callback)
    }

    /**
     *
     * @param brand : REQUIRED: Provide the brand name
     * @param shortCode : REQUIRED: Provide the shortcode. Leave empty to request by brand only
     * @param callback : callback for success and failure.
     */
    fun makeLegalRequirementsRequest(
        brand: String,
        shortCode: String,
        callback: LegalRequirementsManager.LoadLegalRequirementsCallback
    ) {
        val legalRequirementsUrl = getLegalRequirementsUrl(brand, shortCode)
        val request = HttpGetRequest(legalRequirementsUrl, headers)
        try {
            // enqueue returns at once; the outcome arrives later in one of the two Callback
            // methods.
            request.enqueue(null, object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    mainHandler.post { callback.onDownloadFailed(e) }
                }

                @Throws(IOException::class)
                override fun onResponse(call: Call, response: Response) {
                    // Status handling and body parsing run on the thread that calls onResponse;
                    // only the final callback is moved to the main thread.
                    manageResponseErrorCode(response, callback)
                }
            })
        } catch (e: MalformedURLException) {
            showErrorLog(e)
        } catch (e: CharacterCodingException) {
            showErrorLog(e)
        }

    }

    /**
     *
     * @param brand : REQUIRED: Provide the brand name
     * @param shortCode : REQUIRED: Provide the shortcode
     */
    fun getLegalRequirementsUrl(brand: String, shortCode: String): String {
        // With base B, brand "acme" and shortCode "ab" the result is B +
        // "legal/requirements/acme/ab"; with an empty shortCode it is B +
        // "legal/requirements/acme".
        if (shortCode.isEmpty()) {
            return ServerConfig.getBaseUrl() + LEGAL_REQUIREMENTS_SERVICES_URL + brand
        } else {
            return ServerConfig.getBaseUrl() + LEGAL_REQUIREMENTS_SERVICES_URL + brand + '/' + shortCode
        }
    }

    private fun manageResponseErrorCode(
        response: Response,
        callback: LegalRequirementsManager.LoadLegalRequirementsCallback
    ) {
        // 200 leads to success or missing, 404 to missing, 500 and any other code to
        // onDownloadFailed carrying a Throwable that names the code.
        when (response.code) {
            HttpURLConnection.HTTP_OK -> {
                val legalRequirements = parseLegalRequirementsResponse(response)

                // parseLegalRequirementsResponse returns an empty list both for an empty array and
                // after a parse error or a null body, so all three are reported as missing rather
                // than failed.
                if (legalRequirements.isEmpty()) {
                    mainHandler.post { callback.onDownloadMissing() }
                } else {
                    mainHandler.post { callback.onDownloadSuccess(legalRequirements) }
                }
            }
            HttpURLConnection.HTTP_NOT_FOUND -> mainHandler.post { callback.onDownloadMissing() }
            HttpURLConnection.HTTP_INTERNAL_ERROR -> mainHandler.post {
                callback.onDownloadFailed(
                    Throwable("500 - Internal Server error")
                )
            }
            else -> mainHandler.post {
                callback.onDownloadFailed(
                    Throwable("Unknown fail reason. http code:" + response.code)
                )
            }
        }
        // The body has already been read for a 200 by this point; closing it here also covers the
        // branches that never touch it.
        closeResponse(response)
    }


    @Suppress("TooGenericExceptionThrown")
    fun makeCachedLegalDocumentRequest(brand: String, callerClassName: String) {
        val documentUrl = getCachedLegalDocumentsUrl(brand)
        val headers = headers
        // The ETag comes from the last cache-all response that parsed; before any is stored the
        // getter yields "", and that empty value is sent.
        headers["If-None-Match"] = cachedDocumentLegalUrlETag
        val request = HttpGetRequest(documentUrl, headers)
        val overrideParams = HashMap<String, String>()
        // The fixed version string goes to enqueue as an override parameter under
        // ANDROID_VERSION_GET_PARAM.
        overrideParams[ANDROID_VERSION_GET_PARAM] = "2.28.1+1"
        try {
            request.enqueue(
                overrideParams,
                object : Callback {
                    override fun onFailure(
                        call: Call,
                        e: IOException
                    ) {
                        // A transport failure is only logged; the store and the stored ETag stay
                        // as they were.
                        showErrorLog(e)
                    }

                    @Throws(JsonProcessingException::class)
                    override fun onResponse(call: Call, response: Response) {
                        manageCachedLegalDocumentResponse(response, legalDocumentsStore)
                    }
                }
            )
        } catch (e: MalformedURLException) {
            showErrorLog(e)
        } catch (e: CharacterCodingException) {
            showErrorLog(e)
        }
    }

    @Throws(JsonProcessingException::class)
    fun manageCachedLegalDocumentResponse(
        response: Response,
        cachedStoreManager: CachedLegalDocumentsStoreManager
    ) {
        when (response.code) {
            HttpURLConnection.HTTP_OK -> {
                val cachedLegalDocumentResponse =
                    parseCachedLegalDocumentResponse(response) ?: return closeResponse(response)
                // The store is cleared before the new links are written, so documents missing from
                // this response do not survive. A 200 whose body fails to parse returns above and
                // leaves the store and the ETag as they are.
                cachedStoreManager.clear()
                storeCachedLegalDocumentLinks(
                    cachedLegalDocumentResponse.first,
                    cachedStoreManager
                )
                storeCachedLegalPdfLinks(
                    cachedLegalDocumentResponse.second,
                    cachedStoreManager
                )
                // A 200 without an etag header stores "", so the next cache-all request sends an
                // empty If-None-Match.
                storeCachedDocumentLegalUrlETag(response.header("etag") ?: "")
                // PDF requests are issued only after the links and ETag are written, and each is
                // asynchronous, so this method returns before any PDF has arrived.
                makePdfDocumentRequest(
                    cachedLegalDocumentResponse.second,
                    cachedStoreManager
                )
            }
            HttpURLConnection.HTTP_INTERNAL_ERROR -> showErrorLog(
                Exception("500 - Internal Server error")
            )
            HttpURLConnection.HTTP_NOT_FOUND -> showErrorLog(Exception("404"))
            // 304 leaves the store, the ETag and the PDFs unchanged.
            HttpURLConnection.HTTP_NOT_MODIFIED ->
                AppLogger.logDebug("No data changes on the server")
            else -> showErrorLog(
                Exception("Unknown fail reason. http code: " + response.code)
            )
        }
        closeResponse(response)
    }


    @Suppress("TooGenericExceptionThrown")
    fun makeEventListLegalDocumentRequest(brand: String) {
        // Unlike the cache-all request, no If-None-Match is added, so each call fetches the
        // event-list URL again.
        val documentUrl = getEventListLegalDocumentsUrl(brand)
        val request = HttpGetRequest(documentUrl, headers)
        val overrideParams = HashMap<String, String>()
        overrideParams[ANDROID_VERSION_GET_PARAM] = "2.28.1+1"
        try {
            request.enqueue(
                overrideParams,
                object : Callback {
                    override fun onFailure(
                        call: Call,
                        e: IOException
                    ) {
                        showErrorLog(e)
                    }

                    @Throws(IOException::class)
                    override fun onResponse(call: Call, response: Response) {
                        manageEventListLegalDocumentResponse(response)
                    }
                }
            )
        } catch (e: MalformedURLException) {
            showErrorLog(e)
        } catch (e: CharacterCodingException) {
            showErrorLog(e)
        }
    }

    fun makePdfDocumentRequest(
        cachedLegalPdfLinks: ArrayList<CachedLegalPdfLink>,
        cachedStoreManager: CachedLegalDocumentsStoreManager
    ) {
        // Each link gets its own request with its own header map, so the ETags of different PDFs
        // never mix.
        for (link in cachedLegalPdfLinks) {
            val pdfName = generatePdfName(link)
            val headers = headers
            // The ETag is looked up by the same generated name that
            // manageCachedPdfDocumentResponse stores it under.
            val eTag = getCachedPdfLegalUrlETag(cachedStoreManager, pdfName)
            // A PDF whose stored ETag is NO_ETAG is not requested again; the links after it are.
            if (eTag == NO_ETAG) {
                continue
            }
            // The server can answer 304 for an unchanged PDF; manageCachedPdfDocumentResponse then
            // leaves the file and its ETag alone.
            headers["If-None-Match"] = eTag
            val request =
                HttpGetRequest(link.pdfUrl, headers)
            try {
                request.enqueue(
                    null,
                    object : Callback {
                        override fun onFailure(
                            call: Call,
                            e: IOException
                        ) {
                            showErrorLog(e)
                        }

                        @Throws(IOException::class)
                        override fun onResponse(
                            call: Call,
                            response: Response
                        ) {
                            manageCachedPdfDocumentResponse(
                                link,
                                response,
                                cachedStoreManager
                            )
                        }
                    }
                )
            } catch (e: MalformedURLException) {
                showErrorLog(e)
            } catch (e: CharacterCodingException) {
                showErrorLog(e)
            }
        }
    }

    @Throws(IOException::class)
    fun manageCachedPdfDocumentResponse(
        cachedLegalPdfLink: CachedLegalPdfLink,
        response: Response,
        cachedStoreManager: CachedLegalDocumentsStoreManager
    ) {
        val pdfName = generatePdfName(cachedLegalPdfLink)
        // Any status other than 200, 304 included, closes the body and returns without writing a
        // file or an ETag.
        if (response.code != HttpURLConnection.HTTP_OK) {
            closeResponse(response)
            return
        }
        try {
            // If saving throws, the finally block still closes the body, the exception propagates
            // and no ETag is stored for this name.
            savePdfFileOnCacheDir(pdfName, response)
        } finally {
            closeResponse(response)
        }
        // When the response has no ETag, NO_ETAG is recorded for this name, and the next
        // makePdfDocumentRequest pass skips this link.
        if (response.header("etag") != null) {
            // Presence is tested with header(), which reads the last etag value, while the stored
            // value is the first entry of headers("etag"); with one etag header both are the same.
            storeCachedPdfLegalUrlETag(
                cachedStoreManager,
                pdfName,
                response.headers("etag")[0]
            )
        } else {
            storeCachedPdfLegalUrlETag(cachedStoreManager, pdfName, NO_ETAG)
        }
    }

    fun generatePdfName(cachedLegalPdfLink: CachedLegalPdfLink): String {
        val fileUrl = cachedLegalPdfLink.pdfUrl
        // For language "en" and pdfUrl ending in "/docs/terms.pdf" the name is "en_terms.pdf"; a
        // URL ending in "/" gives "en_". The language prefix keeps the same file name in two
        // languages from colliding.
        val fileName = fileUrl.split("/").last()
        return cachedLegalPdfLink.language + '_' + fileName
    }

    @Throws(IOException::class)
    fun savePdfFileOnCacheDir(pdfName: String, response: Response) {
        val baseDir = cacheDir
        val file = File(baseDir, pdfName)
        // The canonical-path check rejects names that resolve outside the cache directory;
        // language "../x" with file "a.pdf" gives "../x_a.pdf", which resolves to the parent
        // directory, so it is logged and nothing is written.
        if (!file.canonicalPath.startsWith(baseDir.canonicalPath + File.separator)) {
            showErrorLog(IOException("Invalid PDF file name: $pdfName"))
            return
        }
        // A response without a body writes no file and returns normally.
        val inputStream = response.body?.byteStream()
        if (inputStream != null) {
            copyInputStreamToFile(file, inputStream)
        }
    }

    val cacheDir: File
        get() {
            val appContext = AppContextProvider.getInstance().applicationContext
            // External cache is used while external storage is mounted, the internal cache
            // otherwise; the !! throws NullPointerException if the chosen directory is null.
            return (if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED)
                appContext.externalCacheDir
            else
                appContext.cacheDir)!!
        }

    @Throws(JsonProcessingException::class)
    fun storeCachedLegalPdfLinks(
        cachedLegalPdfLinks: ArrayList<CachedLegalPdfLink>,
        cachedStoreManager: CachedLegalDocumentsStoreManager
    ) {
        // The PDF links are stored under the brandingName key and not under the brand passed to
        // makeCachedLegalDocumentRequest.
        cachedStoreManager.storePdfLinks(brandingName, cachedLegalPdfLinks.toTypedArray())
    }

    /**
     * The value is computed again on every read, and the as String cast throws ClassCastException
     * if dispatch returns anything else.
     */
    val brandingName: String
        get() = AppContextProvider.dispatch(
            arrayOf<Any?>(AppContextProvider.getInstance()),
            1068949339,
            -1068949333,
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.resources
                .getString(R.string.pspdf__page_overlay)
                .substring(2, 4).length + 953979461
        ) as String

    @Throws(IOException::class)
    fun manageEventListLegalDocumentResponse(response: Response) {
        when (response.code) {
            // A 200 always overwrites the stored URL, so a body without a usable "url" replaces
            // the previous value with "".
            HttpURLConnection.HTTP_OK ->
                storeEventListLegalDocumentLink(
                    parseEventListLegalDocumentResponse(response)
                )
            HttpURLConnection.HTTP_INTERNAL_ERROR ->
                showErrorLog(Exception("500 - Internal Server error"))
            HttpURLConnection.HTTP_NOT_FOUND -> showErrorLog(Exception("404"))
            else -> showErrorLog(
                Exception("Unknown fail reason. http code: " + response.code)
            )
        }
        closeResponse(response)
    }

    @Throws(IOException::class)
    fun parseEventListLegalDocumentResponse(response: Response): String {
        // Stays "" when the body is null, the "url" field is missing, or it is JSON null.
        var documentUrl = ""
        if (response.body != null) {
            val mapper = ObjectMapperFactory.getObjectMapper()
            val eventListUrl: JsonNode = mapper.readValue<JsonNode>(
                response.body!!.string(),
                JsonNode::class.java
            )

            if (eventListUrl.get("url") != null &&
                !eventListUrl.get("url").isNull
            ) {
                // asText gives the text form of the node, so a numeric url field is stored as its
                // digits.
                documentUrl = eventListUrl.get("url").asText()
            }
        }
        return documentUrl
    }

    fun parseCachedLegalDocumentResponse(
        response: Response
    ): Pair<ArrayList<CachedLegalDocumentLink>, ArrayList<CachedLegalPdfLink>>? {
        var legalDocumentsLinks = ArrayList<CachedLegalDocumentLink>()
        var legalPdfLinks = ArrayList<CachedLegalPdfLink>()
        if (response.body != null) {
            try {
                val mapper = ObjectMapperFactory.getObjectMapper()
                // bytes() reads the whole body into memory; the body is closed afterwards by
                // manageCachedLegalDocumentResponse.
                val legalDocumentResponse = mapper.readValue<CachedLegalDocumentsContainer>(
                    response.body!!.bytes(),
                    CachedLegalDocumentsContainer::class.java
                )
                // Exceptions thrown while walking the nodes, such as a missing listOfLinks, are
                // caught below as well and also lead to null.
                legalDocumentsLinks =
                        parseCachedLegalDocumentLinks(legalDocumentResponse.listOfLinks)
                legalPdfLinks = parseCachedLegalPdfLinks(legalDocumentResponse.listOfPdf)
            } catch (e: Exception) {
                showErrorLog(e)
                return null
            }
        } else {
            showErrorLog(Exception("Legal Document response body is NULL!"))
            return null
        }
        // A null body or a parse error returns null above instead of throwing, so the caller can
        // tell it from a body that parsed to empty lists.
        return Pair(legalDocumentsLinks, legalPdfLinks)
    }

    fun parseCachedLegalDocumentLinks(listOfLinksJsonNode: JsonNode): ArrayList<CachedLegalDocumentLink> {
        val links = ArrayList<CachedLegalDocumentLink>()
        // fields() walks the object in document order; a node that is not an object yields no
        // fields and so an empty list. For {"terms": {"en": "<p>a</p>", "de": "<p>b</p>"}} the
        // result is one link "terms" holding two CachedLegalDocumentData entries.
        val linkIterator = listOfLinksJsonNode.fields()

        while (linkIterator.hasNext()) {
            val linkEntry = linkIterator.next()

            val documentCode = linkEntry.key
            val htmlDataTranslations = linkEntry.value
            val htmlDataTranslationsObject =
                parseCachedLegalDocumentData(htmlDataTranslations)
            val link = CachedLegalDocumentLink(documentCode, htmlDataTranslationsObject)
            links.add(link)
        }

        return links
    }

    /**
     * Each field is one translation keyed by language; asText flattens non-text values, so an
     * object value becomes "".
     */
    fun parseCachedLegalDocumentData(htmlDataTranslationsJsonNode: JsonNode): ArrayList<CachedLegalDocumentData> {
        val htmlTranslations = ArrayList<CachedLegalDocumentData>()
        val linkCachedDataIterator = htmlDataTranslationsJsonNode.fields()

        while (linkCachedDataIterator.hasNext()) {
            val translationEntry = linkCachedDataIterator.next()
            val language = translationEntry.key
            val htmlData = translationEntry.value.asText()
            val translation = CachedLegalDocumentData(language, htmlData)
            htmlTranslations.add(translation)
        }

        return htmlTranslations
    }

    /**
     * For {"en": "u1", "de": "u2"} two links result; a null node, as when listOfPdf is absent,
     * gives an empty list, and then no PDF requests are made.
     */
    fun parseCachedLegalPdfLinks(listOfPdfJsonNode: JsonNode?): ArrayList<CachedLegalPdfLink> {
        if (listOfPdfJsonNode != null) {
            val links = ArrayList<CachedLegalPdfLink>()
            val linkIterator = listOfPdfJsonNode.fields()

            while (linkIterator.hasNext()) {
                val linkEntry = linkIterator.next()
                val language = linkEntry.key
                val pdfUrl = linkEntry.value.asText()
                val link = CachedLegalPdfLink(language, pdfUrl)
                links.add(link)
            }

            return links
        }

        return ArrayList(0)
    }

    @Throws(JsonProcessingException::class)
    fun storeCachedLegalDocumentLinks(
        cachedLegalDocumentLinks: ArrayList<CachedLegalDocumentLink>,
        cachedStoreManager: CachedLegalDocumentsStoreManager
    ) {
        // Links are written one by one in parse order; a later link with the same document code
        // reaches the store after the earlier one.
        for (link in cachedLegalDocumentLinks) {
            cachedStoreManager.storeHtmlDocument(link)
        }
    }

    fun storeEventListLegalDocumentLink(eventListDocumentUrl: String) {
        // The edit extension applies asynchronously: the value is visible to readers at once and
        // written to disk later.
        sharedPreferences.edit {
            putString(
                LEGAL_EVENT_LIST_URL_PREF,
                eventListDocumentUrl
            )
        }
    }

    fun getStoredEventListLegalDocumentLink(): String? {
        // Returns "" when no URL was ever stored.
        return sharedPreferences.getString(LEGAL_EVENT_LIST_URL_PREF, "")
    }

    fun storeCachedDocumentLegalUrlETag(eTag: String) {
        sharedPreferences.edit { putString(CACHED_LEGAL_DOCUMENTS_ETAG_PREF, eTag) }
    }

    /**
     * The ?: "" covers a null from getString, so callers always get a String.
     */
    val cachedDocumentLegalUrlETag: String
        get() = sharedPreferences.getString(CACHED_LEGAL_DOCUMENTS_ETAG_PREF, "")
            ?: ""

    override fun storeAppLegalRequirementsAcceptedIds(legalRequirementIds: Set<String>) {
        sharedPreferences.edit {
            putStringSet(
                APP_LEGAL_DOCUMENTS_ACCEPTED_IDS_PREF,
                legalRequirementIds
            )
        }
    }

    override fun getAppLegalRequirementsAcceptedIds(): Set<String> {
        val acceptedLegalDocsIds = sharedPreferences.getStringSet(
            APP_LEGAL_DOCUMENTS_ACCEPTED_IDS_PREF,
            null
        )
        // The set returned by getStringSet must not be modified, so a copy is returned; callers
        // may change it without touching the stored value, and an absent key yields an empty set.
        return HashSet(acceptedLegalDocsIds ?: setOf())
    }

    override fun storeEventLegalRequirementsAcceptedIds(legalRequirementIds: Set<String>) {
        sharedPreferences.edit {
            putStringSet(
                EVENT_LEGAL_DOCUMENTS_ACCEPTED_IDS_PREF,
                legalRequirementIds
            )
        }
    }

    override fun getEventLegalRequirementsAcceptedIds(): Set<String> {
        val acceptedEventIds = sharedPreferences.getStringSet(
            EVENT_LEGAL_DOCUMENTS_ACCEPTED_IDS_PREF,
            null
        )
        // Same copying rule as for the app IDs; the event IDs sit under a separate key, so
        // clearing one set leaves the other.
        return HashSet(acceptedEventIds ?: setOf())
    }

    override fun clearEventLegalRequirementsAcceptedIds() {
        // Removing the key makes getEventLegalRequirementsAcceptedIds return an empty set
        // afterwards.
        sharedPreferences.edit { this.remove(EVENT_LEGAL_DOCUMENTS_ACCEPTED_IDS_PREF) }
    }

    fun storeCachedPdfLegalUrlETag(
        cachedStoreManager: CachedLegalDocumentsStoreManager,
        pdfName: String,
        eTag: String
    ) {
        // PDF ETags live in the document store keyed by generated PDF name, not in
        // SharedPreferences like the cache-all ETag.
        cachedStoreManager.storeETag(pdfName, eTag)
    }

    fun getCachedPdfLegalUrlETag(
        cachedStoreManager: CachedLegalDocumentsStoreManager,
        pdfName: String
    ): String {
        // Whatever the store returns, NO_ETAG included, is what makePdfDocumentRequest tests and
        // sends.
        return cachedStoreManager.getETag(pdfName)
    }

    /**
     * With base B and brand "acme" this gives B + "legal/documents/acme/cache-all".
     */
    fun getCachedLegalDocumentsUrl(brand: String) = StringBuilder()
        .append(ServerConfig.getBaseUrl())
        .append(CACHED_LEGAL_DOCUMENTS_SERVICE_URL)
        .append(brand).append("/cache-all")
        .toString()

    /**
     * With base B and brand "acme" this gives B + "legal/documents/acme/event-list".
     */
    fun getEventListLegalDocumentsUrl(brand: String) = StringBuilder()
        .append(ServerConfig.getBaseUrl())
        .append(CACHED_LEGAL_DOCUMENTS_SERVICE_URL)
        .append(brand).append("/event-list")
        .toString()

    /**
     * A null body throws at the !! and is caught below like a parse error.
     */
    fun parseLegalRequirementsResponse(response: Response): ArrayList<LegalRequirement> {
        try {
            val wrapper = ObjectMapperFactory.getObjectMapper().readValue<LegalRequirements>(
                response.body!!.string(),
                LegalRequirements::class.java
            )
            // The parsed list is copied into a new ArrayList, so the caller's list is independent
            // of the wrapper.
            return ArrayList(wrapper.legalRequirements)
        } catch (e: Exception) {
            showErrorLog(e)
        }

        // Reached only after an exception; manageResponseErrorCode turns this empty list into
        // onDownloadMissing.
        return ArrayList()
    }

    fun closeResponse(response: Response) {
        // A null body needs no closing; otherwise the body is closed whether or not it was read.
        if (response.body != null) {
            response.body!!.close()
        }
    }

    /**
     * Every failure handled in this class ends here with a logged error and no rethrow.
     */
    fun showErrorLog(exception: Exception) {
        AppLogger.logError(exception)
    }

    companion object {

        /**
         * Key used for the version value put into the override parameters of the cache-all and
         * event-list requests.
         */
        const val ANDROID_VERSION_GET_PARAM = "android_version"
        /**
         * Name passed to SecurePrefs.getEncryptedPreferences for the default preferences.
         */
        private const val ENCRYPTED_SHARED_PREFERENCES = "legal_encrypted_shared_prefs"
        /**
         * ETag sentinel stored when a PDF response carries no etag header; makePdfDocumentRequest
         * skips PDFs whose stored ETag equals it.
         */
        const val NO_ETAG = "no_etag"

        /**
         * [LEGAL_REQUIREMENTS_SERVICES_URL] url for requirement service.
         */
        const val LEGAL_REQUIREMENTS_SERVICES_URL = "legal/requirements/"

        /**
         * [LEGAL_EVENT_LIST_URL_PREF] shared pref. key to store the
         * url of event list legal document
         */
        const val LEGAL_EVENT_LIST_URL_PREF = "wipo_legal_event_list_url"

        /**
         * [APP_LEGAL_DOCUMENTS_ACCEPTED_IDS_PREF] ID of the app legal documents accepted.
         */
        const val APP_LEGAL_DOCUMENTS_ACCEPTED_IDS_PREF =
            "wipo_app_legal_requirements_accepted_ids"

        /**
         * [EVENT_LEGAL_DOCUMENTS_ACCEPTED_IDS_PREF] ID of the event legal documents accepted.
         */
        const val EVENT_LEGAL_DOCUMENTS_ACCEPTED_IDS_PREF =
            "wipo_event_legal_requirements_accepted_ids"

        /**
         * [CACHED_LEGAL_DOCUMENTS_ETAG_PREF] shared pref. key of the cached legal documents ETag.
         */
        const val CACHED_LEGAL_DOCUMENTS_ETAG_PREF = "wipo_cached_legal_documents_etag"

        /**
         * [CACHED_LEGAL_DOCUMENTS_SERVICE_URL] url for cached legal document service.
        */
        const val CACHED_LEGAL_DOCUMENTS_SERVICE_URL = "legal/documents/"

        /**
         * [PLATFORM_HEADER] platform header param.
         * It is used to identify which platform the request comes from
         */
        const val PLATFORM_HEADER = "android"
    }
}
