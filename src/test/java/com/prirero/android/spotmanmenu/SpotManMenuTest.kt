/*
 * Activates the demo event against a stub server, shows the side menu composable with a new view
 * model, and checks that loading a nav doc fills the model's rows in order and puts them on
 * screen. The server is only needed for activation, so it is stopped before the menu is shown.
 * Teardown clears the repository's event field so that later tests start without an event.
 */
package com.prirero.android.spotmanmenu

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import app.Injection
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.prirero.android.models.navdoc.EnumNavDoc
import o.ContrastModeHelperProvider
import o.SpotManMenuViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.rules.RuleChain
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import testing.composeHost

/** The side menu (job 10): the activated demo event's menu rows, shown once its nav doc is loaded. */
@RunWith(RobolectricTestRunner::class)
class SpotManMenuTest {
    /**
     * Not a rule by itself; it takes part through the chain that composeHost builds from it.
     */
    val compose = createComposeRule()

    @get:Rule val rules: RuleChain = composeHost(compose)

    @After
    fun tearDown() {
        common.EventRepository::class.java.getField("event").set(Injection.provideEventRepository(), null)
    }

    @Test
    fun theMenuShowsTheEventsRowsOnceItsNavDocIsLoaded() {
        val server = StubServer.start(0)
        try {
            // The finally block stops the server even if activation throws.
            Injection.provideEventRepository().currentEvent = testing.activatedEvent(server, "PRDEMO01")
        } finally {
            server.stop()
        }
        val model = SpotManMenuViewModel()
        // The rows stay null until a nav doc is loaded, even with the event set.
        assertNull(model.rows.value)
        compose.setContent {
            SpotManMenu(JsonNodeFactory.instance.objectNode(), model, ContrastModeHelperProvider.provide(), SpotManMenuComposeFragment())
        }

        // Loading happens after setContent, so the composable must show rows that arrive after it
        // first drew.
        SpotManMenuViewModel.loadNavDoc(model, EnumNavDoc())
        // The row ids must come in this order; the checks below find two of the labels on screen.
        assertEquals(listOf("menu-profile", "menu-event", "menu-documents", "menu-scanner"), model.rows.value!!.map { it.id })
        compose.onNodeWithTag("SpotMan Menu Content").assertIsDisplayed()
        compose.onNodeWithText("Event").assertIsDisplayed()
        compose.onNodeWithText("Scanner").assertIsDisplayed()
    }
}
