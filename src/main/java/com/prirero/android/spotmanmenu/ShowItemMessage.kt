package com.prirero.android.spotmanmenu

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import o.ItemReference
import o.StringResourceItemReference

/**
 * [item] must be a StringResourceItemReference and the message state a StateHolder; any other type
 * throws ClassCastException here.
 */
internal suspend fun showItemMessage(
    snackbarHostState: SnackbarHostState,
    fragment: SpotManMenuComposeFragment,
    item: ItemReference,
) {
    // Shows a short snackbar with the text of [item], unless a snackbar is already being shown.
    if (snackbarHostState.currentSnackbarData == null) {
        snackbarHostState.showSnackbar(
            message = fragment.trHelper.getString(
                (item as StringResourceItemReference).id,
            ),
            actionLabel = null,
            duration = SnackbarDuration.Short,
        )
    }
}
