/*
 * Handles the result of a storage-permission request made before picking media. Any denied entry
 * in the result map brings up a localized dialog with a settings button and a cancel button, and
 * the method stops there. Otherwise the fragment's pickMediaRequest launcher starts for images and
 * videos. The companion helper opens the app settings screen from the fragment's activity.
 */
package com.prirero.android.fragments

import androidx.activity.result.ActivityResultCallback
import com.prirero.android.R
import o.MobileSegmentPaddingCompanion as AppInfo
import common.OpenSettingsListener
import common.currentLanguage
import common.openAppSettings
import androidx.appcompat.app.AlertDialog.Builder as getDecoratedBoundsWithMargins

internal class StoragePermissionCallback(private val fragment: BlocksNavFragment) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        val permissions = result
        // With an empty map nothing counts as denied, so the picker launch below still happens.
        if (permissions.isNotEmpty()) {
            for ((_, granted) in permissions) {
                // German is chosen when currentLanguage() contains "de", ignoring case, for
                // example "de_AT". All other languages get the English title, settings button and
                // message.
                if (!granted) {
                    // A denied permission: explain it and offer the app settings
                    getDecoratedBoundsWithMargins(fragment.requireContext(), R.style.CustomDialogTheme)
                        .setTitle(
                            if (currentLanguage().contains("de", true)) {
                                "Speicherberechtigungen gewähren"
                            } else "Grant Storage Permissions"
                        )
                        .setPositiveButton(
                            if (currentLanguage().contains("de", true)) "Geräteeinstellungen" else "Settings",
                            OpenSettingsListener(fragment)
                        )
                        .setNegativeButton(fragment.trHelper.translate("general.cancel"), null)
                        .setMessage(
                            if (currentLanguage().contains("de", true)) {
                                buildString {
                                    append("Sie müssen Zugriff auf den Speicher gewähren, um ein Foto auszuwählen.\n")
                                    append("Sie können dies jederzeit unter Geräteeinstellungen -> Apps -> ${AppInfo.appName()} -> Berechtigungen widerrufen.")
                                }
                            } else {
                                buildString {
                                    append("You have to grant access to the storage in order to select a photo\n")
                                    append("You can revoke it at any time from Device Settings -> Apps -> ${AppInfo.appName()} -> Permissions")
                                }
                            }
                        )
                        .create()
                        .show()

                    // Stopping at the first denied entry shows a single dialog, even if several
                    // permissions were denied.
                    return
                }
            }
        }

        // The MIME patterns accept any image or video type. The second argument, null, is passed
        // as the launch options.
        fragment.pickMediaRequest.launch(arrayOf("image/*", "video/*"), null)
    }

    companion object {
        @JvmStatic
        fun openSettings(fragment: BlocksNavFragment) =
            fragment.requireActivity().openAppSettings()
    }
}
