/*
 * Hosts the app's navigation graph on the full screen and adds a ChromeCustomTabsNavigator to the
 * controller it creates, so graph destinations can use that navigator alongside the default ones.
 */
package com.prirero.android

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.plusAssign
import com.prirero.android.utils.fragments.ChromeCustomTabsNavigator
import common.ViewNameProvider

class PrireRoNavHostFragment : NavHostFragment(), ViewNameProvider {

    override fun getViewName(): String = "nav-host"

    /** The host fills the activity's container, so its pages are laid out on the whole screen. */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        super.onCreateView(inflater, container, savedInstanceState)?.apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

    override fun onCreateNavHostController(navController: NavHostController) {
        // Calling super first keeps the navigators NavHostFragment registers by default before the
        // extra one is added.
        super.onCreateNavHostController(navController)
        // When no context is attached, the custom-tabs navigator is skipped rather than built
        // without one.
        context?.also { context: Context ->
            navController.navigatorProvider += ChromeCustomTabsNavigator(context)
        }
    }
}
