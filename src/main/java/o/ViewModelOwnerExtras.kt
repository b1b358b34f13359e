/*
 * Picks creation extras for a ViewModelStoreOwner: its default extras if it supplies a default
 * factory, otherwise empty extras.
 */
package o

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

fun ViewModelStoreOwner.creationExtras(): CreationExtras =
    if (this is HasDefaultViewModelProviderFactory) {
        defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }
