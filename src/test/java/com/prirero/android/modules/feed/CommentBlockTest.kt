/*
 * Fetches the feed's blocks from a stub server through a shared helper and binds the single
 * comment block into a holder inflated from the comment layout without a parent. It then checks
 * the name, the joined detail line, the text, the initials drawable used when no photo is given,
 * and that the footer is hidden.
 */
package com.prirero.android.modules.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.prirero.android.R
import com.prirero.android.models.block.BlockInfo
import common.TextDrawable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** The feed's comment blocks, as the backend serves them under their post. */
@RunWith(RobolectricTestRunner::class)
class CommentBlockTest {
    private val server = StubServer.start(0)

    @After
    fun tearDown() = server.stop()

    private fun feedBlocks(): List<BlockInfo<*, *>> = testing.feedBlocks(server)

    @Test
    fun `a comment shows its author, their details and the text, with initials for a missing photo`() {
        // single fails unless the feed holds exactly one comment block.
        val comment = feedBlocks().single { it is CommentBlockInfo }
        val holder = CommentBlockCreator.FeedCommentViewHolder(
            LayoutInflater.from(ApplicationProvider.getApplicationContext()).inflate(R.layout.block_feed_comment, null) as ViewGroup
        )
        CommentBlockCreator().withUpdatedBlockInfo(comment).withViewHolder(holder).setupBlockView().themeBlockView()

        assertEquals("Alan Turing", holder.tvPaxName.text.toString())
        // The time and the two details come back joined by bullets in one text view.
        assertEquals("03:55 • Bletchley Labs • Attendee", holder.tvUserDetails.text.toString())
        assertEquals("See you there.", holder.tvComment.text.toString())
        assertTrue(holder.ivProfile.background is TextDrawable)
        assertEquals(View.GONE, holder.llFooterBlock.visibility)
    }
}
