package com.prirero.android.fragments

import android.Manifest
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * A screen of blocks that a block can ask for the camera permission or for a picture or video
 * from the gallery (the attachment block).
 */
open class BlocksNavFragment : Fragment() {

    private var onCameraPermitted: (() -> Unit)? = null
    private var onMediaPicked: ((Uri?) -> Unit)? = null

    private val cameraPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) onCameraPermitted?.invoke()
        onCameraPermitted = null
    }

    private val galleryMedia = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        onMediaPicked?.invoke(uri)
        onMediaPicked = null
    }

    /** Runs [onGranted] once the camera may be used (at once when it already may). */
    fun requestCameraPermission(onGranted: () -> Unit) {
        onCameraPermitted = onGranted
        cameraPermission.launch(Manifest.permission.CAMERA)
    }

    /** Lets the participant pick a picture or video; [onPicked] gets it, or null when none was picked. */
    fun requestMediaFromGallery(onPicked: (Uri?) -> Unit) {
        onMediaPicked = onPicked
        galleryMedia.launch("*/*")
    }
}
