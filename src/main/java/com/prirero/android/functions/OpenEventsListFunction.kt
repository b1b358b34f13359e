/*
 * Navigates to the event list, passing this function's parameters as one Serializable map under
 * the "params" argument.
 */
package com.prirero.android.functions

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.prirero.android.eventlist.EventListFragment
import java.util.LinkedHashMap

open class OpenEventsListFunction() : PrireRoFunction() {

    override fun execute(fragment: Fragment) {
        val navDirection = EventListFragment.navDirection()
        parameters?.let { navParams ->
            val args = LinkedHashMap(navParams)
            val params = Bundle().apply {
                putSerializable("params", args)
            }
            navDirection.arguments.putAll(params)
        }
        val nav = NavHostFragment.findNavController(fragment)
        // No NavOptions are given, so unlike logout the current back stack stays beneath the event
        // list.
        nav.navigate(navDirection.actionId, navDirection.arguments)
    }
}
