/*
 * Builds a TopicBlock whose only nested reply has id r1 and updates it with reply data whose id is
 * r2. It checks that the single remaining entry now carries r2.
 */
package o

import com.prirero.android.utils.ObjectMapperFactory
import org.junit.Assert.assertTrue
import org.junit.Test

class TopicBlockTest {
    @Test
    fun newContentForAReplyReachesThatReply() {
        val mapper = ObjectMapperFactory.mapper()
        val topic = TopicBlock("post-1", sequenceOf(NestedBlockMapper(emptySequence(), "r1", null, false, null)),
            mapper.createObjectNode(), null, false)
        // The reply is given as JSON-shaped maps: id, type, and embedded_block_data holding
        // content and actions.
        val replies = listOf(mapOf("id" to "r2", "type" to "block_feed_reply",
            "embedded_block_data" to mapOf("content" to mapOf("message" to "At the booth!"), "actions" to emptyMap<String, Any>())))

        val updated = topic.updateContent("r1", replies, null, mapper)

        assertTrue((updated as TopicBlock).data.single().hasId("r2"))
    }
}
