/*
 * Asks the user to confirm blocking the author named by the "pid" parameter, using a dialog with
 * localized text. On confirm, if the device is online and the current event has a non-blank
 * appEIDPID, it starts insertBlockedUser on the repository's scope, pops the current screen and
 * opens the blocked-user screen with the author id. Cancelling, being offline or having a blank
 * event id changes nothing.
 */
package com.prirero.android.functions

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.prirero.android.R
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import app.Injection as AppContainer
import common.EventRepository as PrireRoRepository
import kotlinx.coroutines.launch

class BlockUserFunction(private val repository: PrireRoRepository = AppContainer.repository()) : PrireRoFunction() {
    override fun execute(root: Fragment) {
        val authorId = parameters["pid"] as? String
        // A missing, non-String or empty pid returns before any dialog is built.
        if (authorId.isNullOrEmpty()){
            return

        }

        // A fragment with no activity returns without showing anything.
        val builder = AlertDialogBuilder(root.activity ?: return)
        val localizedStrings = AppContainer.provideTrHelper()
        builder.setTitle(localizedStrings.text("block_user.block_modal.title"))
        builder.setTitle(localizedStrings.text("block_user.block_modal.title"))
        builder.setMessage(localizedStrings.text("block_user.block_modal.message"))

        builder.setPositiveButton(localizedStrings.text("block_user.block_modal.button_confirm")) { _, _ ->
            val event = repository.currentEvent
            val appEIDPID = event.appEIDPID.orEmpty()
            if (repository.connectivity.isOnline() && appEIDPID.isNotBlank() && !authorId.isNullOrBlank()) {
                // The insert is not awaited, so navigation below goes ahead whether or not it has
                // finished.
                repository.scope.launch {
                    repository.insertBlockedUser(appEIDPID, authorId)
                }
                val extras = Bundle()
                extras.putString("ARGS_AUTHOR_ID", authorId)
                // Popping first makes the blocked-user screen replace the current one on the back
                // stack.
                root.findNavController().popBackStack()
                root.findNavController().navigate(R.id.to_fragment_blocked_user, extras)
            }
        }

        builder.setNegativeButton(localizedStrings.text("block_user.block_modal.button_cancel")) { _, _ -> }

        builder.create()
            .show()
    }
}
