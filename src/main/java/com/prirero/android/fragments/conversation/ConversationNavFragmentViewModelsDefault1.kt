/*
 * A supplier that returns, on every call, the fragment it was built with.
 */
package com.prirero.android.fragments.conversation

import androidx.fragment.app.Fragment

class ConversationNavFragmentViewModelsDefault1(
  private val fragment: Fragment
) : Function0<Fragment>{
  override fun invoke() = fragment
}
