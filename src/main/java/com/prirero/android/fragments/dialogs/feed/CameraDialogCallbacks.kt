package com.prirero.android.fragments.dialogs.feed

import android.graphics.Bitmap
import android.net.Uri

/** What the camera dialog hands back: the photo or video taken (null when it could not be kept). */
interface CameraDialogCallbacks {
    fun onMediaResult(uri: Uri?)

    fun onImageAvailable(uri: Uri?) = onMediaResult(uri)

    fun onVideoAvailable(uri: Uri?, thumbnail: Bitmap?) = onMediaResult(uri)
}
