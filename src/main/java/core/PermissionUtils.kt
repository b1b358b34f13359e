package core

import android.app.Activity
import androidx.core.app.ActivityCompat
import o.PermissionHelper
import util.ContextProvider

/** Permission helpers of the screens. */
object PermissionUtils {
    fun openAppSettings(activity: Activity) = PermissionHelper.openAppSettings(activity)

    /** From API 33 the gallery needs the media-images permission. */
    fun storagePermissionApi33(): String = PermissionHelper.readMediaImages

    /** Whether the system asks to explain [permission] first (it was refused before). */
    fun shouldShowRationale(permission: String): Boolean =
        (ContextProvider.getContext() as? Activity)?.let { ActivityCompat.shouldShowRequestPermissionRationale(it, permission) } ?: false
}
