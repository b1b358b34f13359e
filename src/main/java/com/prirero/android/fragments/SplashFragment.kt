/*
 * A splash screen that inflates fragment_splash and reports "splash" as its view name; when its
 * view is destroyed, it resets the host window's background to white if an activity is attached.
 */
package com.prirero.android.fragments

import androidx.fragment.app.Fragment
import com.prirero.android.R
import common.ViewNameProvider

class SplashFragment : Fragment(R.layout.fragment_splash), ViewNameProvider {
    override fun onDestroyView() {
        super.onDestroyView()
        activity?.window?.setBackgroundDrawableResource(android.R.color.white)
    }

    override fun getViewName() = "splash"
}
