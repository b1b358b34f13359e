/*
 * Shows EventPolicyDialog over the launched app with one mandatory requirement passed as a
 * serialized argument, then drives its checkbox and OK button. The lambda given to newInstance
 * flips a local flag. The accepted ids are read back from AppState's preferences.
 */
package com.prirero.android.legalrequirements.dialog

import android.os.Bundle
import android.widget.Button
import android.widget.CheckBox
import com.prirero.android.PrireRoActivity
import com.prirero.android.R
import com.prirero.android.legalrequirements.data.LegalRequirement
import common.AppState
import o.DsUrlOverride
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import testing.Screen

/** The event's legal requirements: OK goes through only once each is ticked, and records the acceptance. */
@RunWith(RobolectricTestRunner::class)
class EventPolicyDialogTest {
    @Test
    fun theEventsTermsAreRecordedOnceTicked() {
        val server = StubServer.start(0)
        try {
            DsUrlOverride.update(server.baseUrl())
            val activity = Screen.launch() as PrireRoActivity
            var accepted = false
            // The flag is the only sign that the dialog completed, and it must stay false until
            // the box is ticked.
            val dialog = EventPolicyDialog.newInstance { accepted = true }
            val terms = LegalRequirement().apply { 
                // The label's {{link}} placeholder is expected to be replaced by linkLabel, as the
                // text check below asserts.
                id = "event-terms"; label = "I accept the {{link}}"; linkLabel = "event's terms"; link = "https://example.org/terms"; mandatory = true
            }
            // Arguments are set after newInstance and before show, under the dialog's own key.
            dialog.arguments = Bundle().apply { putSerializable(EventPolicyDialog.LEGAL_REQUIREMENTS_ARG, arrayListOf(terms)) }
            dialog.show(activity.supportFragmentManager, "event_policy_dialog")
            Screen.settle(500)
            val view = dialog.requireView()
            // The collected texts are the failure message, so a miss shows what was on screen.
            assertTrue(Screen.texts(activity).toString(), Screen.texts(activity).contains("I accept the event's terms"))

            view.requireViewById<Button>(R.id.ok_button).performClick()
            // With the mandatory box unticked, OK must not reach the completion lambda.
            assertFalse(accepted)

            view.requireViewById<CheckBox>(R.id.spp_checkbox).isChecked = true
            view.requireViewById<Button>(R.id.ok_button).performClick()
            assertTrue(accepted)
            // The requirement's id is stored as an accepted event id.
            assertEquals(setOf("event-terms"), AppState.getPreferences().getEventLegalRequirementsAcceptedIds())
        } finally {
            // Reset before the server stops, so the override no longer points at it.
            DsUrlOverride.update("")
            server.stop()
        }
    }
}
