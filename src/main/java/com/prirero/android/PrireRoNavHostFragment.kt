package com.prirero.android

import android.content.Context
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.plusAssign
import com.prirero.android.utils.fragments.ChromeCustomTabsNavigator
import common.ViewNameProvider

class PrireRoNavHostFragment : NavHostFragment(), ViewNameProvider {

    override fun getViewName(): String = "nav-host"

    override fun onCreateNavHostController(navController: NavHostController) {
        super.onCreateNavHostController(navController)
        // With no context the custom tabs navigator is never added, so destinations using it
        // cannot be navigated to.
        context?.also { context: Context ->
            navController.navigatorProvider += ChromeCustomTabsNavigator(context)
        }
    }
}
