package o

import com.prirero.android.fragments.conversation.NewMessageNavFragment as ConversationScreen

/**
 * Clears the adapter of [screen], then loads its items again for [s].
 */
internal class ListAdapterRefresher(
    private val screen: ConversationScreen,
    private val s: String
) {
    suspend fun refresh(list: List<*>) {
        // Clear any existing adapter items
        screen.recipientAdapter?.clear()

        // Runs after the clear, so reloading starts from an empty adapter; a null adapter skips
        // only the clear.
        screen.performSearchOnServer(s)
    }
}
