package o

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Backend

/** The login configuration: the server's, or the one bundled with the app when it cannot be had; its texts follow it. */
@RunWith(RobolectricTestRunner::class)
class ActivationHelperTest {
    @get:Rule val backend = Backend()

    @Test
    fun aLoginConfigurationThatCannotBeLoadedIsTheBundledOne() {
        assertEquals(4, ActivationHelper.loadActivationInfo().pages.size)
        assertEquals("Welcome to Demo Summit", ActivationHelper.translate("activation.event_login_screen.title"))
        backend.server.stop()
        assertEquals(listOf("code"), ActivationHelper.loadActivationInfo().pages.map { it.type })
        assertEquals("Activate your event", ActivationHelper.translate("activation.event_login_screen.title"))
    }
}
