package com.prirero.android.spotmanmenu

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda
import o.ViewModelStoreHolder

class ActivityViewModelStoreProvider(private val fragment: Fragment) : Lambda<ViewModelStoreHolder>(0), Function0<ViewModelStoreHolder> {
  override fun invoke(): ViewModelStoreHolder = viewModelStore()

  /**
   * Uses the activity's store, so view models are shared across its fragments. requireActivity
   * throws if the fragment is not attached.
   */
  fun viewModelStore(): ViewModelStoreHolder = fragment.requireActivity().viewModelStore
}
