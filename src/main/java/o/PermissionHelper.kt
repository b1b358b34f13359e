/*
 * Groups Android permission names into arrays for callers to check or request, tests whether every
 * given permission is granted to the application, and opens this app's system settings page.
 */
package o

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import kotlin.jvm.JvmStatic
import androidx.core.content.ContextCompat as PermissionCompat
import common.MainApplication as App

public object PermissionHelper {

    /**
     * READ_MEDIA_IMAGES and READ_MEDIA_VIDEO exist from Android 13 (API 33); the storage arrays
     * below use the older READ_EXTERNAL_STORAGE instead.
     */
    @JvmStatic
    public val cameraAndMedia: Array<String> = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_VIDEO
    )

    @JvmStatic
    public val cameraAndStorage: Array<String> = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    @JvmStatic
    public val mediaPermissions: Array<String> = arrayOf(
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_VIDEO
    )

    @JvmStatic
    public val storagePermission: Array<String> = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    @JvmStatic
    public val readMediaImages: String = Manifest.permission.READ_MEDIA_IMAGES

    /**
     * INTERNET is a normal permission granted at install, so it passes checks whenever it is
     * declared in the manifest.
     */
    @JvmStatic
    public val allPermissions: Array<String> = arrayOf(
        Manifest.permission.INTERNET,
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO
    )

    @JvmStatic
    public val audioPermissions: Array<String> = arrayOf(
        Manifest.permission.INTERNET,
        Manifest.permission.RECORD_AUDIO
    )

    @JvmStatic
    public fun openAppSettings(activity: Activity) {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The package-scheme URI points the settings screen at this app's own details page.
        var uri = Uri.fromParts("package", activity.packageName, null)
        intent.data = uri
        activity.startActivityForResult(intent, 27083)
    }

    @JvmStatic
    public fun hasPermissions(vararg permissions: String): Boolean {
        // Before Android 6.0 permissions are granted at install, so every check counts as granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true

        // Checks against the application instance, so no Activity is needed; all() returns true
        // for an empty list and stops at the first denied permission.
        return permissions.all {
            PermissionCompat.checkSelfPermission(App.getInstance() as Context, it) ==
                    PackageManager.PERMISSION_GRANTED
        }
    }

    @JvmStatic
    public fun hasPermission(permission: String): Boolean {
        return hasPermissions(permission)
    }
}
