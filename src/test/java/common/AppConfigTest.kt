/*
 * Checks AppConfig against a local StubServer: the login configuration URL follows the base URL
 * set through DsUrlOverride, and the device id carries a prefix naming where it came from.
 */
package common

import android.provider.Settings
import com.prirero.android.utils.ObjectMapperFactory
import o.DsUrlOverride
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class AppConfigTest {
    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        server.stop()
        DsUrlOverride.update("")
    }

    @Test
    fun loginConfigurationComesFromTheBaseUrl() {
        // This must come before getLoginConfUrl so that the URL is built from this server's base
        // URL.
        DsUrlOverride.update(server.baseUrl())
        val body = OkHttpClient().newCall(Request.Builder().url(AppConfig.getLoginConfUrl()).build()).execute().body!!
        // The answer is read as a plain map, and a pages list is enough to show that it is a login
        // configuration.
        val conf = ObjectMapperFactory.getMapper().readValue(body.byteStream(), Map::class.java)
        assertTrue(conf["pages"] is List<*>)
        assertEquals("prirero", AppConfig.getDeepLinkScheme())
    }

    @Test
    fun deviceIdNamesItsSource() {
        val resolver = MainApplication.context().contentResolver
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "0f1e2d")
        // With an ordinary ANDROID_ID, the device id is that value behind an A- prefix.
        assertEquals("A-0f1e2d", AppConfig.current.deviceId)
        // the Android id many old devices share is not used
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
        // For the shared id another source is used, which is marked by an S- prefix.
        assertTrue(AppConfig.current.deviceId.startsWith("S-"))
    }
}
