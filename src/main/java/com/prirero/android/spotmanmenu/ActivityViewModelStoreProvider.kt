/*
 * Hands the host activity's view model store to callers that expect a zero-argument function, so
 * the view models live at activity scope.
 */
package com.prirero.android.spotmanmenu

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore = viewModelStore()

  fun viewModelStore(): ViewModelStore = fragment.requireActivity().viewModelStore
}
