package common

import android.app.Activity
import android.content.DialogInterface
import com.prirero.android.fragments.BlocksNavFragment
import com.prirero.android.fragments.CameraPermissionCallback
import com.prirero.android.fragments.StoragePermissionCallback
import o.PermissionHelper
import shared.LocaleUtils

/** The language the app runs in ("en", "de"). */
fun currentLanguage(): String = LocaleUtils.getLanguage()

/** Opens the system's settings page of this app (where its permissions are granted). */
fun Activity.openAppSettings() = PermissionHelper.openAppSettings(this)

/** The "Settings" button of the camera permission dialog. */
class OpenCameraSettingsListener(private val fragment: BlocksNavFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        CameraPermissionCallback.openSettings(fragment)
    }
}

/** The "Settings" button of the storage permission dialog. */
class OpenSettingsListener(private val fragment: BlocksNavFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        StoragePermissionCallback.openSettings(fragment)
    }
}
