package com.prirero.android.functions

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.prirero.android.R
import common.Logger as ErrorLogger

class ShowNavFunction : UIPrireRoFunction() {

  /**
   * Only the home nav item is supported: the back stack is popped back to home.
   */
  override fun execute(frg: Fragment) {
    try {
      val navId = this.parameters["nav_id"] as String?
      val navigableId = if (navId.isNullOrEmpty()) this.parameters[""] as String? else navId
      NavHostFragment.findNavController(frg).apply {
        popBackStack(R.id.fragment_home, false, false)
      }
    } catch (e: Exception) {
      ErrorLogger.logError(e)
    }
  }
}
