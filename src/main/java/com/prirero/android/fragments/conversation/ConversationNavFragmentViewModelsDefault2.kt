/*
 * Looks up a ViewModelStore lazily: each call first asks the owner provider for its owner, then
 * returns that owner's store.
 */
package com.prirero.android.fragments.conversation

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ConversationNavFragmentViewModelsDefault2(
  private val ownerProvider: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
  override fun invoke() = ownerProvider().viewModelStore
}
