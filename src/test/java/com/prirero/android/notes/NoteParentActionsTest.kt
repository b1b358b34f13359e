/*
 * Checks that prepareParentActions turns RunScript action data into a script action using the path
 * from its params, and gives other action data an empty params map.
 */
package com.prirero.android.notes

import app.NoteNavController
import com.prirero.android.notes.model.NoteParentInfo
import org.junit.Assert.assertEquals
import org.junit.Test

class NoteParentActionsTest {
    @Test
    fun aRunScriptActionOfTheParentBecomesAScriptAndEveryOtherActionGetsParams() {
        val info = NoteParentInfo().apply {
            actionsData.add(hashMapOf("method" to "RunScript", "params" to hashMapOf<String, Any>("path" to "sessions/open")))
            actionsData.add(hashMapOf("method" to "opennav"))
        }
        NoteNavController.prepareParentActions(info)

        // single shows that only the RunScript entry became an action.
        assertEquals("sessions/open", info.actions.single().path)
        assertEquals(emptyMap<String, Any>(), info.actions.single().params)
        assertEquals(HashMap<String, Any>(), info.actionsData[1]["params"])
    }
}
