package com.prirero.android.fragments.agenda

import android.app.Activity

/** Helpers of the screens' fragments with their activity. */
object FragmentUtils {

    /** An activity that defers listing its content until a screen asks (e.g. after a search). */
    interface AvailabilityTrigger {
        fun triggerDeferredEnumeration()
    }

    /** [activity] as an [AvailabilityTrigger], or null when it is none. */
    fun getAvailabilityTrigger(activity: Activity?): AvailabilityTrigger? = activity as? AvailabilityTrigger
}
