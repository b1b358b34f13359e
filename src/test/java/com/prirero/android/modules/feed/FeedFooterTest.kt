package com.prirero.android.modules.feed

import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import app.Injection
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.AppScriptButton
import com.prirero.android.models.AppScriptButtonClickListener
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.models.block.BlockCreator
import com.prirero.android.models.block.BlockInfo
import com.prirero.android.modules.feed.toolbar.FooterToolbarAction
import com.prirero.android.utils.ObjectMapperFactory
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** A post's footer buttons: a tap runs the button's script on the server and its answer is the button shown next. */
@RunWith(RobolectricTestRunner::class)
class FeedFooterTest {
    private val server = StubServer.start(0)
    private val footer = LinearLayout(ApplicationProvider.getApplicationContext())
    private var answered: AppScriptButton? = null
    private var failed: Throwable? = null
    private val result = object : AppScriptButtonClickListener.OnResult {
        override fun onSuccess(viewHolder: BlockCreator.BlockViewHolder?, action: AppScriptButton?, blockInfo: BlockInfo<*, *>?, multipleBlockDataActions: List<AppScriptButton>) {
            answered = action
        }

        override fun onError(error: Throwable?, viewHolder: BlockCreator.BlockViewHolder?, blockInfo: BlockInfo<*, *>?) {
            failed = error
        }
    }

    @Before
    fun activate() {
        val answer = OkHttpClient().newCall(
            Request.Builder().url(server.baseUrl() + "activate")
                .post("""{"code":"PRDEMO01"}""".toRequestBody("application/json".toMediaType())).build()
        ).execute().body!!.string()
        Injection.provideEventRepository().currentEvent = ObjectMapperFactory.getMapper().readValue(answer, PrireRoEvent::class.java)
    }

    @After
    fun tearDown() {
        common.EventRepository::class.java.getField("event").set(Injection.provideEventRepository(), null)
        while (!Injection.provideIdlingResource().isIdleNow) Injection.provideIdlingResource().decrement()
        server.stop()
    }

    private fun button(json: String) = ObjectMapperFactory.mapper().readValue(json, AppScriptButton::class.java)

    /** Shows [button] alone in the footer, taps it and waits for the script's answer. */
    private fun tap(button: AppScriptButton): AppScriptButton? {
        answered = null
        footer.removeAllViews()
        button.addAction(footer, null, null, result, FooterToolbarAction(footer.context))
        footer.getChildAt(0).performClick()
        val end = System.currentTimeMillis() + 10_000
        while (answered == null && failed == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return answered
    }

    private fun post(): Map<*, *> = runBlocking {
        ((Injection.provideEventRepository().postAppScriptFlowHandleCall(AppScriptInfo("feed-ui/get-posts", emptyMap())) as Map<*, *>)["posts"] as List<*>)
            .first { (it as Map<*, *>)["_id"] == "post-1" } as Map<*, *>
    }

    @Test
    fun `like and bookmark a post from its footer, then take them back`() {
        val like = button("""{"order":0,"label":"1","path":"feed-ui/like-post","params":{"postId":"post-1"}}""")
        assertEquals("1", ((footer.apply { like.addAction(this, null, null, result, FooterToolbarAction(context)) }.getChildAt(0) as ViewGroup).getChildAt(0) as TextView).text)

        val unlike = tap(like)!!
        assertEquals(true, post()["liked"])
        assertEquals("2", unlike.label)
        assertEquals("feed-ui/unlike-post", unlike.path)
        assertEquals("1", tap(unlike)!!.label)
        assertEquals(false, post()["liked"])

        val unbookmark = tap(button("""{"order":2,"label":"Bookmark","path":"feed-ui/bookmark-post","params":{"postId":"post-1"}}"""))!!
        assertEquals(true to "Bookmarked", post()["bookmarked"] to unbookmark.label)
        assertEquals("Bookmark", tap(unbookmark)!!.label)
        assertEquals(false, post()["bookmarked"])
    }

    @Test
    fun `a tap on a post that is gone reports the error and answers no button`() {
        assertEquals(null, tap(button("""{"order":0,"label":"1","path":"feed-ui/like-post","params":{"postId":"post-gone"}}""")))
        assertTrue(failed != null)
    }
}
