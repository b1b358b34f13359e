package com.prirero.android.fragments

import com.prirero.android.adapters.recyclerviews.BlocksListRecyclerAdapter
import com.prirero.android.models.navdoc.BlocksListNavDoc
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.utils.ObjectMapperFactory
import androidx.recyclerview.widget.RecyclerView
import common.DocumentReloadReceiver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 11: a block list screen keeps its list in step with the app's notices: "blocks:insert" puts the
 * blocks it brings on top, or at the bottom with add_to "bottom", and "blocks:remove" drops the block it
 * names. The screen is not created (NavFrg's hidden home lookup); its list is set as onCreateView sets it.
 */
@RunWith(RobolectricTestRunner::class)
class BlocksListNavFragmentTest {

    @Test
    fun insertAndRemoveNoticesChangeTheBlocksTheListShows() {
        val mapper = ObjectMapperFactory.getObjectMapper()
        val doc = mapper.readValue("""{"_id":"home","navtype":"blocks","data_source":{}}""", NavDoc::class.java) as BlocksListNavDoc
        val screen = BlocksListNavFragment().apply { setNavDoc(doc) }
        screen.blocks = mapper.convertValue(listOf(mapOf("type" to "block_text", "id" to "welcome")),
            mapper.typeFactory.constructCollectionType(ArrayList::class.java, com.prirero.android.models.block.BlockInfo::class.java))
        screen.searchBlocks = ArrayList()
        screen.adapterCollection.addAll(screen.blocks)
        screen.adapter = BlocksListRecyclerAdapter(screen.adapterCollection, null)
        // The receiver the screen registers for the app's notices while it is shown
        val notices = BlocksListNavFragment::class.java.getDeclaredMethod("getAppReloadReceiver")
            .apply { isAccessible = true }.invoke(screen) as DocumentReloadReceiver
        // What the list's view is told
        val told = mutableListOf<String>()
        screen.adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(start: Int, count: Int) { told += "inserted $start+$count" }
            override fun onItemRangeChanged(start: Int, count: Int) { told += "changed $start+$count" }
        })

        notices.onNotificationData("blocks:insert", hashMapOf("target" to "home",
            "blocks" to listOf(mapOf("type" to "block_text", "id" to "news"))))
        notices.onNotificationData("blocks:insert", hashMapOf("target" to "HOME", "add_to" to "bottom",
            "blocks" to listOf(mapOf("type" to "block_text", "id" to "footer"))))
        // A notice for another screen changes nothing
        notices.onNotificationData("blocks:insert", hashMapOf("target" to "agenda",
            "blocks" to listOf(mapOf("type" to "block_text", "id" to "elsewhere"))))
        assertEquals(listOf("news", "welcome", "footer"), screen.adapter.list.map { it.id })

        notices.onNotificationData("blocks:remove", hashMapOf("target" to "WELCOME"))
        assertEquals(listOf("news", "footer"), screen.adapter.list.map { it.id })
        assertEquals(listOf("news", "footer"), screen.blocks.map { it.id })

        // A notice may bring one "block" instead of "blocks"
        notices.onNotificationData("blocks:insert", hashMapOf("target" to "home", "add_to" to "bottom",
            "block" to mapOf("type" to "block_text", "id" to "last")))
        assertEquals(listOf("news", "footer", "last"), screen.adapter.list.map { it.id })
        assertEquals(listOf("inserted 0+1", "inserted 2+1", "inserted 2+1"), told)

        // While a search shows its results, inserted blocks go to the full list only
        doc.dataSource.params["search"] = "foo"
        screen.adapterCollection.apply { clear(); add(screen.blocks[1]) }
        notices.onNotificationData("blocks:insert", hashMapOf("target" to "home", "add_to" to "bottom",
            "blocks" to listOf(mapOf("type" to "block_text", "id" to "late"))))
        notices.onNotificationData("blocks:insert", hashMapOf("target" to "home", "add_to" to "bottom",
            "block" to mapOf("type" to "block_text", "id" to "later")))
        assertEquals(listOf("footer"), screen.adapter.list.map { it.id })
        assertEquals(listOf("news", "footer", "last", "late", "later"), screen.blocks.map { it.id })
    }
}
