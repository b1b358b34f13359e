/*
 * Stores a cached branding whose refresh time lies a minute ahead, asks BrandingRepository to
 * refresh, and waits until the cached value is published.
 */
package o

import android.os.Looper
import android.preference.PreferenceManager
import common.MainApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BrandingRepositoryTest {
    @Test
    fun aRefreshBeforeTheCachedBrandingExpiresPublishesTheCachedBranding() {
        PreferenceManager.getDefaultSharedPreferences(MainApplication.context).edit()
            .putString("tr.tree.branding", """{"colors":{"primary":"#123456"}}""")
            .putLong("tr.tree.branding.refresh", System.currentTimeMillis() + 60_000)
            .commit()
        BrandingRepository.refreshBranding()
        // The test runs main-looper tasks and sleeps for up to five seconds, until
        // currentBranding() is no longer empty.
        val end = System.currentTimeMillis() + 5000
        while (BrandingRepository.currentBranding().isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(mapOf("colors" to mapOf("primary" to "#123456")), BrandingRepository.currentBranding())
    }
}
