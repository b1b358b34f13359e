package o

import androidx.compose.runtime.MutableState

// Keeps the state true while any added extra has not been removed yet.
suspend fun trackExtras(
    source: ExtrasSource,
    state: MutableState<Boolean>
) {
    // Duplicates are kept, so an item added twice needs two removals.
    val items = mutableListOf<ExtraEvent.Added>()

    source.extrasFlow().collect { event ->
        when (event) {
            is ExtraEvent.Added -> items.add(event)
            is ExtraEvent.Removed -> items.remove(event.item)
        }

        // Rewritten after every event, even when the value stays the same.
        state.value = items.isNotEmpty()
    }
}
