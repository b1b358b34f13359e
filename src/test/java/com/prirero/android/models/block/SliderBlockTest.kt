/*
 * Builds a slider block from JSON whose data_source holds a given number of text pages. It creates
 * the view holder through the block type and checks the page count and the indicator's visibility.
 * The adapter is filled asynchronously, so slider() polls the main looper until the adapter has
 * pages or five seconds pass.
 */
package com.prirero.android.models.block

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.prirero.android.utils.ObjectMapperFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A slider's pages come from its data source; the page dots show only when there is more than one page. */
@RunWith(RobolectricTestRunner::class)
class SliderBlockTest {

    private fun slider(pages: Int): SliderBlockCreator.SliderBlockViewHolder {
        // One page's JSON, repeated pages times and joined with commas into the source array.
        val page = """{"type":"block_text","embedded_block_data":{"block_theme":{},"content":{"title_text":"Page"}}}"""
        // Parsed as the base BlockInfo, so the block_slider type selects the creator and view
        // holder.
        val info = ObjectMapperFactory.mapper().readValue(
            """{"id":"s","type":"block_slider","embedded_block_data":{"block_theme":{},"content":{},
            "data_source":{"source_type":"Enum","source":[${List(pages) { page }.joinToString(",")}]}}}""",
            BlockInfo::class.java
        )
        // The holder is created on a bare FrameLayout parent with the flag set to false. The cast
        // fails if block_slider gives another holder type.
        val holder = info.blockType.createBlockViewHolder(FrameLayout(ApplicationProvider.getApplicationContext()), false)
            as SliderBlockCreator.SliderBlockViewHolder
        // Setup runs before theming, both on this holder.
        info.newBlockCreator.withViewHolder(holder).setupBlockView().themeBlockView()
        val end = System.currentTimeMillis() + 5_000
        // A null adapter counts as 0, so the loop also waits for the adapter to be set.
        while ((holder.viewPager.adapter?.count ?: 0) == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return holder
    }

    @Test
    fun `the pages of the data source show, with the dots only for more than one page`() {
        val three = slider(3)
        // Three pages show the indicator as VISIBLE.
        assertEquals(3 to View.VISIBLE, three.viewPager.adapter!!.count to three.pageIndicator.visibility)
        val one = slider(1)
        // With one page, the indicator is GONE, not merely INVISIBLE.
        assertEquals(1 to View.GONE, one.viewPager.adapter!!.count to one.pageIndicator.visibility)
    }
}
