// Stand-in for the monitoring SDK (v1 API), which no registry serves; the strategy keeps its predicates, no views are reported.
package com.datadog.android.rum.tracking

import android.app.Activity
import androidx.fragment.app.Fragment

class MixedViewTrackingStrategy(
    val trackExtras: Boolean,
    val componentPredicate: ComponentPredicate<Activity> = AcceptAllActivities(),
    val supportFragmentComponentPredicate: ComponentPredicate<Fragment> = AcceptAllSupportFragments(),
)
