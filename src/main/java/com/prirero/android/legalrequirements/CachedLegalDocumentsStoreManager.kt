/*
 * Keeps cached legal documents, PDF link lists and ETags as strings in one encrypted preferences
 * file, with objects stored as JSON. Documents are keyed by their URL, PDF link arrays by branding
 * name and ETags by file name. All three share one key space, so a key reused across kinds
 * replaces the earlier entry. The readers do not throw: a missing key or a parse failure gives an
 * empty default, and a parse failure is reported first.
 */
package com.prirero.android.legalrequirements

import android.content.SharedPreferences
import androidx.core.content.edit
import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.legalrequirements.data.CachedLegalDocumentLink
import com.prirero.android.legalrequirements.data.CachedLegalPdfLink
import com.prirero.android.utils.ObjectMapperFactory
import o.ErrorReporter
import o.SecurePrefs

class CachedLegalDocumentsStoreManager(
    private val sharedPreferences: SharedPreferences =
        SecurePrefs.getEncryptedPreferences(CACHED_LEGAL_DOCUMENT_NAME)
) {

    fun storeHtmlDocument(cachedLegalDocumentLink: CachedLegalDocumentLink) {
        // The core-ktx edit block applies its changes asynchronously when it ends, because commit
        // defaults to false.
        sharedPreferences.edit {
            val mapper = ObjectMapperFactory.getMapper()
            putString(
                cachedLegalDocumentLink.url,
                mapper.writeValueAsString(cachedLegalDocumentLink)
            )
        }
    }

    fun getHtmlDocument(url: String): CachedLegalDocumentLink {
        return try {
            val value = sharedPreferences.getString(url, null)
            val cachedLegalDocumentLink =
                if (value != null) {
                    val mapper = ObjectMapperFactory.getMapper()
                    mapper.readValue(
                        value,
                        object : TypeReference<CachedLegalDocumentLink>() {}
                    )
                } else null
            // An absent key leaves null here, so callers get a default-constructed link and never
            // null.
            cachedLegalDocumentLink ?: CachedLegalDocumentLink()
        } catch (e: Exception) {
            ErrorReporter.report(e)
            CachedLegalDocumentLink()
        }
    }

    fun storePdfLinks(brandingName: String, cachedLegalPdfLinks: Array<CachedLegalPdfLink>) {
        sharedPreferences.edit {
            val mapper = ObjectMapperFactory.getMapper()
            putString(brandingName, mapper.writeValueAsString(cachedLegalPdfLinks))
        }
    }

    fun getPdfLinks(brandingName: String): Array<CachedLegalPdfLink> {
        return try {
            val value = sharedPreferences.getString(brandingName, null)
            val cachedLegalPdfLinks = value?.let {
                val mapper = ObjectMapperFactory.getMapper()
                // The TypeReference carries the array element type, so Jackson builds
                // CachedLegalPdfLink items rather than generic maps.
                mapper.readValue<Array<CachedLegalPdfLink>>(
                    it,
                    object : TypeReference<Array<CachedLegalPdfLink>>() {}
                )
            }
            cachedLegalPdfLinks ?: arrayOf()
        } catch (e: Exception) {
            ErrorReporter.report(e)
            arrayOf()
        }
    }

    fun storeETag(fileName: String, eTag: String) {
        sharedPreferences.edit {
            putString(fileName, eTag)
        }
    }

    fun getETag(fileName: String): String {
        // A missing key returns the non-null default given here, which is why the !! holds for
        // absent entries.
        return sharedPreferences.getString(fileName, "")!!
    }

    /**
     * Wipes every key in this file at once, so documents, PDF links and ETags are all dropped
     * together.
     */
    fun clear() {
        sharedPreferences.edit {
            clear()
        }
    }

    companion object {
        private const val CACHED_LEGAL_DOCUMENT_NAME = "CachedLegalDocuments"
    }
}
