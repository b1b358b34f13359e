/*
 * Launches the activity under Robolectric against the Backend rule's stub server and checks where
 * navigation lands. A plain start reaches the landing page and shows its texts. An activation link
 * with a refused code first lands on the sync page with an error, then returns to the landing page
 * once the dialog's positive button is clicked.
 */
package com.prirero.android

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testing.Screen
import testing.Backend

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val backend = Backend()

    @Test
    fun `the first start shows the landing page with the login configuration's choices, legal links and credits`() {
        val activity = Screen.launch() as PrireRoActivity
        assertEquals(R.id.fragment_landing, activity.navController?.currentDestination?.id)
        val texts = Screen.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Welcome", "Get started", "Privacy policy", "Terms of use", "Open-source licences")))
    }

    @Test
    fun `an activation link with a wrong code shows the app's invalid-code error, then the landing page`() {
        val activity = Screen.launch("prirero://act?WRONG123") as PrireRoActivity
        assertEquals(R.id.fragment_sync, activity.navController?.currentDestination?.id)
        // Only the end of the error is matched, the code in parentheses, so the wording before it
        // may change without breaking the test.
        assertTrue(Screen.texts(activity).toString(), Screen.texts(activity).any { it.endsWith(" 1150).") })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Screen.settle()
        assertEquals(R.id.fragment_landing, activity.navController?.currentDestination?.id)
    }
}
