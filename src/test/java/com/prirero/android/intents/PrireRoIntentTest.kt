/*
 * Checks how PrireRoIntent classifies VIEW intents. Each authority under the prirero scheme maps
 * to its link type, and any other authority reads as UNKNOW. A different scheme, or an intent with
 * no data, is not valid. ActivationIntent is checked to take its code from the query.
 */
package com.prirero.android.intents

import android.content.Intent
import android.net.Uri
import com.prirero.android.intents.PrireRoIntent.PrireRoIntentType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrireRoIntentTest {
    /**
     * Wraps the URI in an ACTION_VIEW intent, so the cases differ only in their data.
     */
    private fun link(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri))

    @Test
    fun `each authority of the app's scheme gives its link type`() {
        val types = mapOf(
            "act" to PrireRoIntentType.ACTIVATION,
            "invite" to PrireRoIntentType.INVITATION,
            "resetLock" to PrireRoIntentType.RESET_EVENT_LOCK,
            "resetAppLock" to PrireRoIntentType.RESET_APP_LOCK,
            "password-reset" to PrireRoIntentType.PASSWORD_RECOVERY,
            "shortlink" to PrireRoIntentType.SHORTLINK,
            "elsewhere" to PrireRoIntentType.UNKNOW,
        )
        // The authority is passed as the assertion message, so a failure names the link that
        // broke. The x=1 query is added to every link.
        types.forEach { (authority, type) ->
            val intent = PrireRoIntent(link("prirero://$authority?x=1"))
            assertTrue(authority, intent.valid)
            assertEquals(authority, type, intent.type)
        }
    }

    @Test
    fun `another scheme or no data is no link of the app`() {
        // The text after the scheme matches an activation link, but the https scheme makes it
        // invalid.
        assertFalse(PrireRoIntent(link("https://act?ABC")).valid)
        val empty = PrireRoIntent(Intent(Intent.ACTION_VIEW))
        assertFalse(empty.valid)
        assertNull(empty.type)
    }

    @Test
    fun `the activation code is the whole query, upper-cased`() {
        // The query prDemo01 becomes PRDEMO01: it is not split into key and value, only
        // upper-cased.
        assertEquals("PRDEMO01", ActivationIntent(link("prirero://act?prDemo01")).code)
    }
}
