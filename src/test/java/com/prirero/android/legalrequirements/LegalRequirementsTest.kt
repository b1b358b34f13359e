package com.prirero.android.legalrequirements

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.prirero.android.legalrequirements.data.LegalRequirement
import o.DsUrlOverride
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class LegalRequirementsTest {
    private val server = StubServer.start(0)
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val manager = LegalRequirementsManagerImpl(
        context.getSharedPreferences("legal", Context.MODE_PRIVATE),
        CachedLegalDocumentsStoreManager(context.getSharedPreferences("legal-docs", Context.MODE_PRIVATE))
    )

    @After
    fun tearDown() {
        server.stop()
        DsUrlOverride.update("")
    }

    /** Requests the brand's requirements and waits for the answer posted to the main thread. */
    private fun load(brand: String): String {
        DsUrlOverride.update(server.baseUrl())
        var outcome = ""
        manager.getLegalRequirementsForBrand(brand, object : LegalRequirementsManager.LoadLegalRequirementsCallback {
            override fun onDownloadSuccess(legalRequirements: ArrayList<LegalRequirement>) {
                outcome = legalRequirements.joinToString { it.id }
            }
            override fun onDownloadFailed(e: Throwable) { outcome = "failed" }
            override fun onDownloadMissing() { outcome = "missing" }
        }, "test")
        val deadline = System.currentTimeMillis() + 5000
        while (outcome.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return outcome
    }

    @Test
    fun theBrandsRequirementsAreLoaded() {
        assertEquals("app-privacy", load("demo"))
    }

    @Test
    fun aBrandWithoutRequirementsIsMissing() {
        assertEquals("missing", load("no-such-brand"))
    }

    @Test
    fun acceptedIdsAreKeptAndTheEventsOnesCleared() {
        manager.storeAppLegalRequirementsAcceptedIds(setOf("app-privacy"))
        manager.storeEventLegalRequirementsAcceptedIds(setOf("event-terms"))
        manager.clearEventLegalRequirementsAcceptedIds()
        assertEquals(setOf("app-privacy"), manager.getAppLegalRequirementsAcceptedIds())
        assertEquals(emptySet<String>(), manager.getEventLegalRequirementsAcceptedIds())
    }
}
