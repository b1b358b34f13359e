/*
 * Reacts to an unmute dialog result by marking it handled in the trigger entry's saved state. It
 * then unmutes if the audio permissions are held, or asks for the microphone permission otherwise.
 */
package com.prirero.android.ui.videocall

import androidx.navigation.NavBackStackEntry
import com.prirero.android.ui.videocall.DialogResult.Companion.asUnmuteRequest
import o.PermissionHelper as MicPermissions

internal class FilterResultHandler(
    private val trigger: NavBackStackEntry,
    private val fragment: VideoCallFragment
) : (DialogResult) -> Unit {

    override fun invoke(result: DialogResult) {
        // Results that were already handled are ignored.
        if (result.unmuteRequested)
            return

        // Overwriting the key with the flagged copy makes any repeat delivery of it stop at the
        // early return.
        trigger.savedStateHandle.set(
            "UNMUTE_ACTION",
            result.asUnmuteRequest()
        )

        if (MicPermissions.hasPermissions(*MicPermissions.audioPermissions))
            fragment.showUnmuted()
        else
            fragment.requestMicrophonePermission()
    }
}
