/*
 * Handles the result of a multi-permission request made before using the camera. If any permission
 * in the result map was denied, it shows a dialog that explains why and offers the app settings,
 * then stops. Otherwise it runs the fragment's cameraCallback, if one is set. The dialog text
 * depends on the current language. The companion opens the system app settings for the fragment's
 * activity.
 */
package com.prirero.android.fragments

import androidx.activity.result.ActivityResultCallback
import com.prirero.android.R
import o.MobileSegmentPaddingCompanion as AppInfo
import common.OpenCameraSettingsListener
import common.currentLanguage
import common.openAppSettings
import androidx.appcompat.app.AlertDialog.Builder as getDecoratedBoundsWithMargins

internal class CameraPermissionCallback(private val fragment: BlocksNavFragment) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        val permissions = result
        // An empty map has no denials, so it falls through to the callback just as an all-granted
        // result does.
        if (permissions.isNotEmpty()) {
            for ((_, granted) in permissions) {
                // The language check is a case-insensitive substring test, so a value such as
                // "de-DE" or "DE" selects the German title, button and message. Any other value
                // gets English. The cancel label comes from trHelper in both cases.
                if (!granted) {
                    // A denied permission: explain it and offer the app settings
                    getDecoratedBoundsWithMargins(fragment.requireContext(), R.style.CustomDialogTheme)
                        .setTitle(
                            if (currentLanguage().contains("de", true)) {
                                "Kamera- und Mikrofonberechtigungen gewähren"
                            } else "Grant Camera and Microphone Permissions"
                        )
                        .setPositiveButton(
                            if (currentLanguage().contains("de", true)) "Geräteeinstellungen" else "Settings",
                            OpenCameraSettingsListener(fragment)
                        )
                        .setNegativeButton(fragment.trHelper.translate("general.cancel"), null)
                        .setMessage(
                            if (currentLanguage().contains("de", true)) {
                                buildString {
                                    append("Sie müssen Berechtigungen erteilen, um ein Foto oder Video aufnehmen zu können.\n")
                                    append("Sie können dies jederzeit unter Geräteeinstellungen -> Apps -> ${AppInfo.appName()} -> Berechtigungen -> Kamera/Mikrofon widerrufen.")
                                }
                            } else {
                                buildString {
                                    append("You have to grant permissions in order to take a photo or video\n")
                                    append("You can revoke it at any time from Device Settings -> Apps -> ${AppInfo.appName()} -> Permissions -> Camera/Microphone")
                                }
                            }
                        )
                        .create()
                        .show()

                    // Returning here shows only one dialog, at the first denial, and the camera
                    // callback does not run once a denial is seen.
                    return
                }
            }
        }

        // Null-safe call: with no cameraCallback set, a fully granted result does nothing.
        fragment.cameraCallback?.invoke()
    }

    companion object {
        @JvmStatic
        fun openSettings(fragment: BlocksNavFragment) =
            fragment.requireActivity().openAppSettings()
    }

}
