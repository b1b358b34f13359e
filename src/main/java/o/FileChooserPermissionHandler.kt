package o

import android.Manifest.permission.CAMERA
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import com.prirero.android.PrireRoActivity

/** Handles the result of a runtime permission request made before showing the file chooser.
 *
 * If at least one permission was granted, whether the camera permission was granted and whether every
 * other permission was granted are forwarded to [AppWebView.launchFileChooser] together with [callback]
 * and [params]. In the denial or empty-map case [callback] is notified with a null [Uri] array to signal
 * the operation was canceled. */
class FileChooserPermissionHandler(
    private val callback: ValueCallback<Array<Uri>>?,
    private val fragments: core.InterceptingWebView,
    private val activity: PrireRoActivity?,
    private val params: WebChromeClient.FileChooserParams?
) : (Map<String, Boolean>) -> Unit {
    /**
     * Proceeds when at least one permission was granted; an empty map or all denials take the
     * cancel path.
     */
    override fun invoke(permissions: Map<String, Boolean>) {
        if (permissions.isNotEmpty() && permissions.any { it.value }) {
            // A missing CAMERA entry counts as not granted.
            val isCameraGranted = permissions[CAMERA] == true
            // True when CAMERA is the only key, because all() over an empty map holds.
            val remainingPermissionsGranted = permissions.filterKeys { it != CAMERA }.all { it.value }
            AppWebView.launchFileChooser(
                arrayOf<Any?>(
                    fragments,
                    activity,
                    isCameraGranted,
                    remainingPermissionsGranted,
                    callback,
                    params
                ),
                -1393442552,
                1393442557,
                System.currentTimeMillis().toInt()
            )
        } else {
            // Passing null to the chooser callback marks the selection as canceled.
            callback?.onReceiveValue(null)
            AppWebView.onPermissionsDenied(activity)
        }
    }
}
