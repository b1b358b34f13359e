package com.prirero.android.spotmanmenu

import androidx.compose.material.SnackbarDuration
import o.ItemReference
import o.SnackbarHostHolder
import o.StateHolder
import o.StringResourceItemReference

/**
 * [item] must be a StringResourceItemReference and the message state a StateHolder; any other type
 * throws ClassCastException here.
 */
internal suspend fun showItemMessage(
    snackbarHostState: SnackbarHostHolder,
    fragment: SpotManMenuComposeFragment,
    item: ItemReference,
) {
    // Shows a short snackbar with the text of [item], unless a snackbar is already being shown.
    if ((snackbarHostState.hostState.messageState as StateHolder).currentMessage == null) {
        snackbarHostState.hostState.showSnackbar(
            message = fragment.trHelper.getString(
                (item as StringResourceItemReference).id,
            ),
            actionLabel = null,
            duration = SnackbarDuration.Short,
        )
    }
}
