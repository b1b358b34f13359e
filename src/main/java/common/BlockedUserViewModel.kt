package common

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner
import app.Injection

/** The blocked-user screen's state: the blocked participant (its arguments' ARGS_AUTHOR_ID) and the repository that unblocks. */
class BlockedUserViewModel(val repository: EventRepository, val userId: String?) : ViewModel() {

    class Factory(@Suppress("unused") owner: SavedStateRegistryOwner, private val args: Bundle?) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            BlockedUserViewModel(Injection.repository(), args?.getString("ARGS_AUTHOR_ID")) as T
    }
}
