/*
 * Holds a flow of items together with the Schemas object that receives hint, retry and refresh
 * calls. Empty pairs a one-item flow with Schemas that do nothing.
 */
package core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class CombinedSource<T>(
    val items: Flow<Item<T>>,
    val schemas: Schemas,
) {
    companion object {
        val Empty = CombinedSource(
            items = flowOf(Item.Kind.create()),
            // Schemas that ignore every call.
            schemas = object : Schemas {
                override fun onHint(hint: SchemaHint) {}

                override fun onRetry() {}

                override fun onRefresh() {}
            },
        )
    }
}
