/*
 * Fetches the feed nav doc of an activated demo event from a local stub server over HTTP, decodes
 * it with the app's shared object mapper, and checks that the navigation directions built from it
 * lead to HomeFeedComposeFragment. The server is stopped as soon as the doc is read. The
 * navigation half then runs against a PrireRoNavHostFragment added to a bare Robolectric activity,
 * using the app's nav graph.
 */
package com.prirero.android.homefeed

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.FragmentNavigator
import app.AppNavigation
import com.prirero.android.NavDirectionsType
import com.prirero.android.PrireRoNavHostFragment
import com.prirero.android.R
import com.prirero.android.models.navdoc.BlocksListNavDoc
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.utils.ObjectMapperFactory
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/**
 * The home feed (job 14): the demo event's feed doc ("feed" navtype) opens HomeFeedComposeFragment
 * through the app's nav graph, with the doc as its argument. The screen itself is not drawn here:
 * its list stops on the hidden nav doc ids (README "Hidden strings and code").
 */
@RunWith(RobolectricTestRunner::class)
class HomeFeedScreenTest {

    @Test
    fun theFeedDocOpensTheHomeFeedScreen() {
        // Port 0 lets the server pick a free port, and event.nodeUrl carries that address into the
        // request below.
        val server = StubServer.start(0)
        val doc = try {
            val event = testing.activatedEvent(server, "PRDEMO01")
            // The path combines the event's node URL, its eid and the feed navtype. The auth key
            // is asserted non-null, so an event activated without one fails here with a
            // NullPointerException.
            val json = OkHttpClient().newCall(Request.Builder().url("${event.nodeUrl}/api/v1/eid/${event.eid}/nav/feed")
                .header("x-auth-token", event.authKey!!).build()).execute().body!!.string()
            // The doc is read as the base NavDoc type, and the next two assertions check that it
            // comes back as a BlocksListNavDoc of type HOME_FEED.
            ObjectMapperFactory.getMapper().readValue(json, NavDoc::class.java)
        } finally {
            server.stop()
        }
        assertEquals(NavDirectionsType.HOME_FEED, doc.navDirectionsType)
        assertEquals(BlocksListNavDoc::class.java, doc.javaClass)

        // The two Boolean flags are passed as given, and only the action id and arguments of the
        // result are checked.
        val directions = AppNavigation.ToNavDoc(doc, false, true)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = PrireRoNavHostFragment()
        // commitNow attaches the host synchronously, so its navController exists on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.nav_graph)
        // The action id resolves to a destination id in the inflated graph. The cast fails if that
        // node is not a fragment destination.
        val destination = graph.findNode(graph.getAction(directions.actionId)!!.destinationId) as FragmentNavigator.Destination
        assertEquals(HomeFeedComposeFragment::class.java.name, destination.className)
        assertEquals(HomeFeedComposeFragment::class.java, NavDirectionsType.HOME_FEED.fragmentClass)
        // assertSame requires that the very doc instance is put under the nav_doc key.
        assertSame(doc, directions.arguments.get("nav_doc"))
    }
}
