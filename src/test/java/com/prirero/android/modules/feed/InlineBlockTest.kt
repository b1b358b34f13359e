/*
 * Parses a reply block whose content nests a second reply under inline_blocks and binds it, with
 * the creator the parsed info supplies, into a holder inflated from the inline layout. It then
 * checks the outer reply's name and text, and that the inner reply is drawn as its own view inside
 * it.
 */
package com.prirero.android.modules.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.prirero.android.R
import com.prirero.android.models.block.BlockInfo
import com.prirero.android.utils.ObjectMapperFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A reply under a post, with the replies to it drawn inside it. */
@RunWith(RobolectricTestRunner::class)
class InlineBlockTest {

    @Test
    fun `a reply shows its author and text, and its own replies inside it`() {
        // Both replies have empty actions and no block_theme; the inner one sets level 2.
        val reply = ObjectMapperFactory.mapper().readValue(
            """{"id":"r1","type":"block_feed_reply","embedded_block_data":{"content":{"title_text":"Alan Turing","time":"09:00",
            "message":"See you there.","avatar_url":"icon.nophoto/file.png","inline_blocks":[{"id":"r2","type":"block_feed_reply",
            "embedded_block_data":{"content":{"title_text":"Grace Hopper","message":"At the booth!","level":2,"avatar_url":"icon.nophoto/file.png"},"actions":{}}}]},
            "actions":{}}}""",
            BlockInfo::class.java
        )
        val holder = InlineBlockCreator.InlineBlockViewHolder(
            LayoutInflater.from(ApplicationProvider.getApplicationContext()).inflate(R.layout.block_feed_inline, null) as ViewGroup
        )
        reply.newBlockCreator.withViewHolder(holder).setupBlockView().themeBlockView()

        assertEquals("Alan Turing" to "See you there.", holder.tvName.text.toString() to holder.tvComment.text.toString())
        // A divider, then the inner reply's own view.
        assertEquals(2, holder.llInnerBlocks.childCount)
        // Index 1 skips the divider, and searching only the inner view keeps findViewById from
        // returning the outer reply's tvComment.
        val inner = holder.llInnerBlocks.getChildAt(1) as ViewGroup
        assertEquals("At the booth!", inner.findViewById<TextView>(R.id.tvComment)!!.text.toString())
    }
}
