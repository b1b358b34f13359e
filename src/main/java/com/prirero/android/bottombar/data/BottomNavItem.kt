/*
 * Turns an item's optional badge JSON into a data source, loads the badge from it and passes the
 * result to a listener tagged with the item's position. Call initBadge first: it stores the
 * listener, creates the loader, does the first load and registers a local broadcast receiver. The
 * receiver reloads the badge whenever one of the source's reload triggers is broadcast, until
 * unregisterItemReload is called.
 */
package com.prirero.android.bottombar.data

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.JsonNode
import com.prirero.android.appreload.AppReloadFilter
import com.prirero.android.appreload.receivers.SimpleAppReloadReceiver
import com.prirero.android.models.DataSource
import com.prirero.android.models.ds.SourceLoader
import com.prirero.android.utils.ObjectMapperFactory
import com.prirero.android.utils.ReloadTriggers
import java.io.Serializable
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import common.MainApplication as AppContextHolder
import androidx.localbroadcastmanager.content.LocalBroadcastManager as BroadcastRegistry
import app.Injection as ReloadScope

data class BottomNavItem(
    @JsonProperty("_id")
    val id: String = "",
    @JsonProperty("title")
    val title: String = "",
    @JsonProperty("img")
    val imgUrl: String = "",
    @JsonProperty("badge")
    val badgeNode: JsonNode? = null,
    @JsonProperty("actions")
    val actions: List<Map<String, Any>> = ArrayList()
) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 8035436846343222708
    }

    var ds: DataSource? = null
    var drawable: Drawable? = null
    /**
     * Index passed back to the listener, so the caller must set it before badge loads complete.
     */
    var position = 0

    private var listener: OnBottomNavigationItemReload? = null

    private var sourceLoader: SourceLoader? = null

    fun initBadge(listener: OnBottomNavigationItemReload) {
        // Without a badge node no listener, loader or receiver is set up, so later reloads do
        // nothing.
        if (badgeNode == null) return

        this.listener = listener
        ds = ObjectMapperFactory.mapper().convertValue(badgeNode, DataSource::class.java)
        ds?.let {
            sourceLoader = SourceLoader.forDataSource(it, id)
            // The first load runs before the receiver is registered, so the badge shows without
            // waiting for a trigger.
            updateBadgeFromDs()
            registerItemReload(it.reloadTriggers)
        }
    }

    /**
     * Runs asynchronously on the application scope and uses only the first value emitted. Nothing
     * is reported if the loader is missing or the flow ends empty.
     */
    fun updateBadgeFromDs() {
        ReloadScope.appScope.launch {
            val flow = sourceLoader?.load<Badge>()

            flow?.firstOrNull()?.let {
                listener?.reloadBadge(position, it.badge, it.displayEmptyBadge)
            }
        }
    }

    private fun registerItemReload(reloadTriggers: ReloadTriggers) {
        BroadcastRegistry.getInstance(AppContextHolder.context())
            .registerReceiver(badgesReceiver, AppReloadFilter(reloadTriggers))
    }

    fun unregisterItemReload() {
        BroadcastRegistry.getInstance(AppContextHolder.context()).unregisterReceiver(badgesReceiver)
    }

    /**
     * Any broadcast matching the source's reload triggers reruns the badge load.
     */
    private val badgesReceiver: SimpleAppReloadReceiver = object : SimpleAppReloadReceiver() {
        override fun onReloadTriggered() {
            updateBadgeFromDs()
        }

        override fun onReceive(context: Context?, intent: Intent?) {
            super.onReceive(context, intent)
        }
    }

    interface OnBottomNavigationItemReload {
        fun reloadBadge(position: Int, value: Int, displayEmptyBadge: Boolean)
    }

}
