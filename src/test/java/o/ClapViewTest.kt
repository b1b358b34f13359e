package o

import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import app.Injection
import com.prirero.android.R
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.utils.ObjectMapperFactory
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Backend

@RunWith(RobolectricTestRunner::class)
class ClapViewTest {
    @get:Rule val backend = Backend()

    private fun clapView() = ClapView(ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme))
        .apply { interactionId = "ls-keynote" }

    @Test
    fun tapsAreSentAndAnotherViewReadsTheTotal() = runBlocking {
        val answer = OkHttpClient().newCall(Request.Builder().url(backend.server.baseUrl() + "activate")
            .post("""{"code":"PRDEMO03"}""".toRequestBody("application/json".toMediaType())).build()).execute().body!!.string()
        Injection.provideEventRepository().currentEvent = ObjectMapperFactory.getMapper().readValue(answer, PrireRoEvent::class.java)

        val clapping = clapView()
        repeat(3) { clapping.getChildAt(0).performClick() }
        assertEquals(3, clapping.clapCount.get())
        ClapViewSync(clapping).run()

        val watching = clapView()
        ClapViewFetchClaps(watching).run()
        assertEquals(3, watching.clapCount.get())
    }
}
