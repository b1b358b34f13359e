/*
 * Runs LiveStreamRepositoryJob1 once with a repository whose API fails on every call, and checks
 * that the failure is logged together with its exception.
 */
package livestream

import app.EventRepository
import app.LiveStreamApi
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.result.NetworkResult
import java.io.IOException
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LiveStreamRepositoryJob1Test {
    @Test
    fun aFailedInitialStateIsLogged() {
        val failure = IOException("node down")
        // A proxy for LiveStreamApi: every method returns an Error that carries the same
        // IOException and status 503.
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LiveStreamApi::class.java)) { _, _, _ -> NetworkResult.Error<Any>(failure, 503) } as LiveStreamApi
        val repository = LiveStreamRepository("ls-keynote", api, EventRepository().apply { event = PrireRoEvent(eid = "e1") })
        runBlocking { LiveStreamRepositoryJob1(0L, repository).run() }
        // Identity check: the very exception the API returned must reach the log.
        assertTrue(ShadowLog.getLogs().any { it.throwable === failure })
    }
}
