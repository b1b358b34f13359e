/*
 * Hands the host activity's default view model factory to callers that expect a zero-argument
 * function.
 */
package com.prirero.android.spotmanmenu

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda
import androidx.lifecycle.ViewModelProvider

class ActivityDefaultFactoryProvider(private val fragment: Fragment) : Lambda<Any>(0), Function0<Any> {
  override fun invoke(): Any = defaultViewModelProviderFactory()

  /**
   * requireActivity throws if the fragment is detached.
   */
  fun defaultViewModelProviderFactory(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
