/*
 * Runs WelcomePresenter against a dynamic-proxy view that records every method name with its
 * arguments. The first pass points DsUrlOverride at an unreachable address and the second at a
 * StubServer, and the test compares the labels shown in each. The presenter finishes its work
 * later, so runUntil pumps the main looper until an expected call appears.
 */
package o

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class WelcomePresenterTest {
    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        server.stop()
        // DsUrlOverride is set statically, so it is overwritten after each test, whatever the test
        // left there.
        DsUrlOverride.update("")
    }

    /** A landing page that records what the presenter asks it to show. */
    private fun recordingView(calls: MutableList<Pair<String, List<Any?>>>): WelcomeContract.View {
        val owner = object : LifecycleOwner {
            // createUnsafe skips LifecycleRegistry's main-thread checks, and the RESUMED state
            // keeps lifecycle-bound observers active.
            override val lifecycle = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WelcomeContract.View::class.java)) { _, method, args ->
            calls += method.name to (args?.toList() ?: emptyList())
            // Only getLifecycleOwner returns a value: the shared owner.
            if (method.name == "getLifecycleOwner") owner else null
        } as WelcomeContract.View
    }

    private fun runUntil(done: () -> Boolean) {
        // Polls for up to five seconds, idling the main looper every 20 ms. On timeout it returns
        // quietly, and the assertions that follow report the failure.
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Without the server the page shows the login configuration bundled with the app (its button opens that
     * configuration's code page); the page made again finds the stand-in and shows the server's.
     */
    @Test
    fun theLandingPageShowsTheBundledConfigurationWithoutTheServerThenTheServersWelcomeFootersAndCredits() {
        // Loopback port 1 makes the connect fail, so the first pass can only show the bundled
        // configuration.
        DsUrlOverride.update("http://127.0.0.1:1/api/v1/")
        val calls = mutableListOf<Pair<String, List<Any?>>>()
        val presenter = WelcomePresenter(recordingView(calls))
        presenter.start()
        // The enableButton call is taken as the sign that the first pass has finished.
        runUntil { calls.any { it.first == "enableButton" } }
        // Lists the first argument of each call with that name, in call order, so a one-item list
        // means the label was set exactly once.
        fun shown(name: String) = calls.filter { it.first == name }.map { it.second.firstOrNull() }
        assertEquals(listOf("Welcome"), shown("displayTitleText"))
        assertEquals(listOf("Get started"), shown("displayButtonText"))
        assertEquals(listOf(""), shown("setLeftFooterLabel"))
        assertEquals(listOf(""), shown("setRightFooterLabel"))
        assertEquals(listOf("Open-source licences"), shown("setCenterFooterLabel"))
        presenter.onContinueClicked()
        // The click's effect is read as the most recently recorded call.
        assertEquals("showActivationEventLoginFragment", calls.last().first)

        // Clearing the log lets the wait and the assertions below see only the second pass.
        calls.clear()
        DsUrlOverride.update(server.baseUrl())
        presenter.start() // as LandingPageFragment.onCreateView, when the page is shown again
        runUntil { calls.any { it.first == "setRightFooterLabel" } }
        assertEquals(listOf("Welcome"), shown("displayTitleText"))
        assertEquals(listOf("Get started"), shown("displayButtonText"))
        assertEquals(listOf("Privacy policy"), shown("setLeftFooterLabel"))
        assertEquals(listOf("Terms of use"), shown("setRightFooterLabel"))
        assertEquals(listOf("Open-source licences"), shown("setCenterFooterLabel"))
    }
}
