package com.prirero.android.fragments

import android.Manifest
import android.net.Uri
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import android.os.Bundle
import app.Injection
import com.prirero.android.models.block.BlockInfo
import common.TrHelper

/**
 * A screen of blocks that a block can ask for the camera (with the microphone) or for a picture or
 * video from the device (the attachment block). A denied permission is explained in a dialog that
 * offers the app's settings (CameraPermissionCallback, StoragePermissionCallback).
 */
open class BlocksNavFragment : Fragment() {

    /** Runs once the camera and microphone may be used. */
    var cameraCallback: (() -> Unit)? = null
    private var onMediaPicked: ((Uri?) -> Unit)? = null

    val trHelper: TrHelper
        get() = Injection.translator()

    /** The blocks this screen shows; empty until they are loaded (or when the load failed). */
    var blocks: List<BlockInfo<*, *>> = emptyList()

    /** Lays out [blocks]; a screen that shows them overrides it. */
    open fun setupView(blocks: List<BlockInfo<*, *>>, savedInstanceState: Bundle?) {
    }

    private val cameraPermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), CameraPermissionCallback(this))

    private val storagePermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), StoragePermissionCallback(this))

    /** Picks a picture or video; the picked one (or null) goes to the block that asked. */
    val pickMediaRequest: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            onMediaPicked?.invoke(uri)
            onMediaPicked = null
        }

    fun requestCameraPermission(onGranted: () -> Unit) {
        cameraCallback = onGranted
        cameraPermissions.launch(arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO))
    }

    /** Lets the participant pick a picture or video; [onPicked] gets it, or null when none was picked. */
    fun requestMediaFromGallery(onPicked: (Uri?) -> Unit) {
        onMediaPicked = onPicked
        storagePermissions.launch(
            if (Build.VERSION.SDK_INT >= 33) arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
            else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        )
    }

    /** The clicks of the permission dialogs: each opens the app's settings, where the permission can be granted. */
    object DialogActions {
        @JvmStatic
        fun handleDialogClick(fragment: BlocksNavFragment) = CameraPermissionCallback.openSettings(fragment)

        @JvmStatic
        fun handleClick(fragment: BlocksNavFragment) = CameraPermissionCallback.openSettings(fragment)
    }
}
