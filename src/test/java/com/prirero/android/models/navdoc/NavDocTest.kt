/*
 * Checks how nav documents are read into their subclasses. One test activates an event on a stub
 * server over OkHttp and fetches its nav docs with the node URL, eid and auth key from the
 * activation answer; the other converts plain maps.
 */
package com.prirero.android.models.navdoc

import com.prirero.android.NavDirectionsType
import com.prirero.android.utils.ObjectMapperFactory
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class NavDocTest {
    /**
     * JUnit makes a new instance for each test, so each test has its own server, which tearDown
     * stops.
     */
    private val server = StubServer.start(0)
    private val client = OkHttpClient()
    private val mapper = ObjectMapperFactory.getMapper()

    @After
    fun tearDown() = server.stop()

    @Test
    fun navDocsOfTheEventAreReadIntoTheirScreens() {
        val activation = client.newCall(Request.Builder().url(server.baseUrl() + "activate")
            .post("""{"code":"PRDEMO01"}""".toRequestBody("application/json".toMediaType())).build()).execute()
        val event = mapper.readTree(activation.body!!.string())
        // Builds the nav URL from the activation answer, sends auth_key as the x-auth-token
        // header, and streams the body into NavDoc; a missing body throws at !!.
        fun nav(id: String) = client.newCall(Request.Builder()
            .url("${event["node_url"].asText()}/api/v1/eid/${event["eid"].asText()}/nav/$id")
            .header("x-auth-token", event["auth_key"].asText()).build()).execute()
            .body!!.byteStream().use { mapper.readValue(it, NavDoc::class.java) }

        val home = nav("home")
        assertTrue(home is BlocksListNavDoc)
        assertEquals("Home", home.title)
        assertEquals(NavDirectionsType.BLOCKS_LIST, home.navDirectionsType)
        // Only the enum's ordinal is compared, so reordering NavDirectionsType breaks this check.
        assertEquals(7, nav("documents").navDirectionsType.ordinal)
    }

    @Test
    fun aNavtypeNoScreenKnowsOpensAsWebView() {
        val doc = mapper.convertValue(mapOf("_id" to "x", "navtype" to "hologram"), NavDoc::class.java)
        assertTrue(doc is WebViewNavDoc)
        // a caller asking for a class keeps it when the navtype names another
        val tabs = mapper.convertValue(mapOf("_id" to "tabs", "navtype" to "blocks"), BottomNavDoc::class.java)
        // The id still comes from _id.
        assertEquals("tabs", tabs.id)
    }
}
