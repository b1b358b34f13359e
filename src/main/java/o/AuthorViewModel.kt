/*
 * Creates a view model that holds an author repository and reads the author id from saved state
 * once, at construction. The nested Factory is what supplies the SavedStateHandle.
 */
package o

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

class AuthorViewModel(
    val repository: AuthorRepository = AuthorRepositories.create(),
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Null when the saved state has no value under ARGS_AUTHOR_ID.
     */
    val authorId: String? = savedStateHandle.get<String>("ARGS_AUTHOR_ID")

    class Factory(
        owner: SavedStateRegistryOwner,
        savedInstanceState: Bundle?
    ) : AbstractSavedStateViewModelFactory(owner, savedInstanceState) {

        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            savedStateHandle: SavedStateHandle
        ): T {
            // The cast is unchecked: whatever modelClass is requested, an AuthorViewModel is
            // returned, so this factory suits only that class.
            @Suppress("UNCHECKED_CAST")
            return AuthorViewModel(
                repository = AuthorRepositories.create(),
                savedStateHandle = savedStateHandle
            ) as T
        }

    }

}
