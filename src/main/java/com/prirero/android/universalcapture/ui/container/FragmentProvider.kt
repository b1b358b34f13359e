package com.prirero.android.universalcapture.ui.container

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

/**
 * Supplies the fragment that owns the view models created through viewModels().
 * @property fragment The fragment owning the view models.
 */
class FragmentProvider(private val fragment: Fragment): Function0<Fragment>{
    /**
     * Provides the fragment.
     * @return the fragment.
     */
    fun provideFragment(): Fragment{
        // Every call returns the same instance given at construction.
        return fragment
    }

    /**
     * Invokes the function body.
     * @return the fragment
     * @see provideFragment
     */
    override fun invoke(): Fragment {
        // Lets this object be passed wherever a () -> Fragment producer is expected.
        return provideFragment()
    }
}
