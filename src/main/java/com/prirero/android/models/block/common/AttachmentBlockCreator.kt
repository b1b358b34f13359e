/*
 * Builds an attachment input block where the user picks an image or video from the gallery or
 * camera, sees a preview, and has the choice returned as a map of parameters. The block switches
 * between a picker layout and a preview layout. A picked URI is stored in mediaUri and routed by
 * MIME type to the image or video preview path. Each path does its file work on Dispatchers.IO
 * inside AppServices.appScope and then fills the view holder. The holder's imageUri, videoUri,
 * videoThumbnail and isVideoPost fields drive inputValue, are saved by getBundleToRestore and are
 * replayed by restoreFromBundle. The video player is created per preview, played or paused as the
 * block shows or hides, and released by the video remove button.
 */
package com.prirero.android.models.block.common

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.hardware.Camera
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import com.google.android.gms.common.util.IOUtils
import com.prirero.android.fragments.BlocksNavFragment
import com.prirero.android.fragments.dialogs.feed.CameraDialogCallbacks
import com.prirero.android.fragments.dialogs.feed.CameraDialogFragment
import com.prirero.android.fragments.dialogs.feed.CompressingVideoDialog
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.models.block.BlockCreator
import com.prirero.android.models.block.NewBlockCreator
import com.prirero.android.R
import common.MainApplication as AppContextHolder
import app.Injection as AppServices
import android.widget.ImageView as CustomImageView
import androidx.appcompat.app.AlertDialog.Builder as DialogPresenter
import common.ErrorReporter
import util.FragmentLookup
import app.ImageLoader
import util.ImageUtils
import common.FileUriUtils as MediaFileUtils
import util.MimeTypeUtils
import androidx.media3.exoplayer.ExoPlayer as PlayerController
import androidx.media3.common.MediaItem
import util.PlayerControllerFactory
import common.TemplateRenderer
import androidx.media3.ui.PlayerView as VideoPlayerView
import util.VideoUtils
import util.ViewUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.ByteArrayInputStream
import java.util.HashMap

class AttachmentBlockCreator : NewBlockCreator<AttachmentContent, AttachmentBlockCreator.AttachmentViewHolder>() {

    /**
     * Player for the current video preview. placePreviewVideo assigns it, the visibility callbacks
     * play and pause it, and the video remove button releases it.
     */
    private var controller: PlayerController? = null
    /**
     * Stays at its previous value when no activity can be resolved, so dismissing may then do
     * nothing.
     */
    private var compressingVideoDialog: CompressingVideoDialog? = null

    /**
     * Last media URI returned by either picker. It is read by url, by the retry button in
     * showPreviewImage, and by placePreviewImage, which copies it into the holder's imageUri.
     */
    private var mediaUri: Uri? = null
    private fun showPreviewImage(imageUri: Uri) {
        // The bitmap is decoded on the calling thread before the coroutine starts, so the
        // exception handler below does not cover this call.
        val bitmap = ImageUtils.loadBitmap(AppContextHolder.getInstance().contentResolver, imageUri, true)
        // In case compression fails we want to show an error and allow the user to either try again or dismiss
        val handler = CoroutineExceptionHandler { _, ex ->
            ErrorReporter.report(ex)

            // Retry re-reads mediaUri instead of imageUri, so it always acts on the most recently
            // picked media.
            val translateManager = AppServices.translator()
            DialogPresenter(viewHolder.blockView.context)
                .setMessage(translateManager.text("camera_nav.image_format_not_supported"))
                .setPositiveButton(translateManager.text("general.try_again")) { _, _ ->
                    mediaUri?.let { showPreviewImage(it) }
                }
                .setNegativeButton(translateManager.text("general.dismiss")) { _, _ ->
                }.show()
        }
        // placePreviewImage runs only after the IO block returns without throwing. Any exception
        // goes to the handler, which reports it and offers retry or dismiss.
        AppServices.appScope.launch(handler) {
            val compressedImagePath = withContext(Dispatchers.IO) {
                val imageFilePath = MediaFileUtils.resolveFilePath(AppContextHolder.getInstance(), imageUri)
                val compressedImage = ImageUtils.compressToStream(bitmap)
                // The bytes are copied out before the stream is closed, so closing it does not
                // affect the data written next.
                val compressedImageData = compressedImage.toByteArray()
                IOUtils.closeQuietly(compressedImage)
                // The file is named after the last segment of the resolved path. placePreviewImage
                // treats the returned string as a file path.
                ImageUtils.readStreamAsString(ByteArrayInputStream(compressedImageData), Uri.parse(imageFilePath).lastPathSegment)
            }
            placePreviewImage(compressedImagePath)
        }
    }

    /**
     * Decodes the compressed file back into a bitmap. The tag keeps the file path, which
     * imageInput later sends as "data". The holder's imageUri is set from mediaUri so
     * getBundleToRestore can save it.
     */
    private fun placePreviewImage(compressedImagePath: String) {
        val bitmap = BitmapFactory.decodeFile(compressedImagePath)

        // Switches layouts and wires the remove button before the decoded bitmap is placed in the
        // image view.
        setImagePreviewMode()
        viewHolder.mImage.setImageBitmap(bitmap)
        viewHolder.mImage.tag = compressedImagePath
        viewHolder.imageUri = mediaUri
    }

    private fun showPreviewVideo(videoUri: Uri) {
        // Example: a videoMaxLength of 30 gives a 30000 ms limit. Longer videos only produce a
        // toast and are never previewed.
        if (VideoUtils.isVideoLongerThan(videoUri, videoMaxLengthInMillis)) {
            Toast.makeText(AppContextHolder.getInstance(), "Video cannot last more than ${blockContent!!.videoMaxLength} sec", Toast.LENGTH_SHORT).show()
        } else {
            // The dialog is shown before the IO work starts and dismissed after prepareVideo
            // returns or fails.
            showCompressingVideoDialog()

            // Dismissing the dialog here as well keeps a failed prepareVideo from leaving the
            // progress dialog on screen.
            val handler = CoroutineExceptionHandler { _, ex ->
                ErrorReporter.report(ex)
                dismissCompressingVideoDialog()
                Toast.makeText(AppContextHolder.getInstance(), "Video file is corrupted or empty", Toast.LENGTH_SHORT).show()
            }

            AppServices.appScope.launch(handler) {
                val videoUrl = withContext(Dispatchers.IO) {
                    prepareVideo(videoUri)
                }
                // The dialog is dismissed before the player is built, so playback setup happens
                // after the progress UI is gone.
                dismissCompressingVideoDialog()
                placePreviewVideo(videoUrl)
            }
        }
    }

    /**
     * Converts the configured seconds to milliseconds, and the 1000L literal keeps the product a
     * Long. For example, 45 becomes 45000.
     */
    private val videoMaxLengthInMillis: Long
        get() = blockContent!!.videoMaxLength * 1000L

    /**
     * The dialog is shown only when the item view resolves to an activity whose fragment manager
     * can host it.
     */
    private fun showCompressingVideoDialog() {
        val activity = ViewUtils.getActivity(viewHolder.itemView)
        if (activity != null) {
            compressingVideoDialog =
                CompressingVideoDialog.newInstance()?.apply { show(activity.supportFragmentManager, "FeedCompressVideoDialog") }
        }
    }

    private fun dismissCompressingVideoDialog() {
        compressingVideoDialog?.dismiss()
    }

    /**
     * Runs on the IO dispatcher. It writes the thumbnail into the holder, where videoInput later
     * encodes it, and then returns the file path used as the player source.
     */
    private fun prepareVideo(videoUri: Uri): String {
        viewHolder.videoThumbnail = VideoUtils.getVideoThumbnail(videoUri)
        return VideoUtils.getVideoFilePath(videoUri)
    }

    /**
     * Setting isVideoPost makes inputValue return videoInput. videoUrl must not be null because of
     * the !! below.
     */
    private fun placePreviewVideo(videoUrl: String?) {
        viewHolder.isVideoPost = true
        viewHolder.videoUri = Uri.parse(videoUrl)
        controller = PlayerControllerFactory.create()
        controller!!.setMediaItem(MediaItem.fromUri(videoUrl!!))
        controller!!.prepare()
        // With playWhenReady set, playback starts as soon as preparation finishes.
        controller!!.setPlayWhenReady(true)

        // Attaching the controller to the player view is what makes the preview visible.
        viewHolder.playerView.player = controller

        setVideoPreviewMode()
    }

    private fun releaseExoVideoPlayer() {
        controller?.release()
    }

    /**
     * An empty or null url shows the picker. Any non-empty url, whether from blockContent or a
     * stored mediaUri, shows the image preview, including when a video was picked.
     */
    override fun setupBlockView(): AttachmentBlockCreator {
        super.setupBlockView()

        if (TextUtils.isEmpty(url)) {
            setPickerMode()
        } else {
            setImagePreviewMode()
        }
        return this
    }

    /**
     * The server-supplied url takes precedence. The picked media URI is used only when that url is
     * null.
     */
    private val url: String?
        get() = blockContent!!.url ?: mediaUri?.toString()

    private fun setPickerMode() {
        viewHolder.mPickerLayout.visibility = View.VISIBLE
        viewHolder.mPreviewLayout.visibility = View.GONE

        // Icon URLs go through optionalRender, and an icon is loaded only when the rendered result
        // is non-empty.
        val gallery = optionalRender(blockContent!!.galleryIconUrl)
        if (TextUtils.isEmpty(gallery).not()) {
            ImageLoader.loadImageSimple(gallery, viewHolder.mGalleryIcon)
        }

        val camera = optionalRender(blockContent!!.cameraIconUrl)
        if (TextUtils.isEmpty(camera).not()) {
            ImageLoader.loadImageSimple(camera, viewHolder.mCameraIcon)
        }

        // Resolves the theme's borderless ripple once and uses the same resource for both picker
        // buttons.
        val outValue = TypedValue()
        viewHolder.blockView.context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true)
        viewHolder.rlGallery.setBackgroundResource(outValue.resourceId)
        viewHolder.rlCamera.setBackgroundResource(outValue.resourceId)
        // The camera button is shown only when the device reports at least one camera.
        if (Camera.getNumberOfCameras() > 0) {
            // enable the button
            viewHolder.rlCamera.visibility = View.VISIBLE
            // The 2000 ms debounce stops rapid taps from opening several camera dialogs.
            ViewUtils.setOnDebouncedClickListener(viewHolder.rlCamera, 2000L) {
                try {
                    // If the found fragment is not a BlocksNavFragment, the cast throws. The catch
                    // below reports it and nothing opens.
                    val navFragment = FragmentLookup.findFragment(viewHolder.itemView) as BlocksNavFragment

                    navFragment.requestCameraPermission {
                        val args = Bundle()

                        // Computes the button's on-screen center. For example, a button at (100,
                        // 500) measuring 80 by 40 gives (140, 520), which is passed as the event
                        // position.
                        val location = intArrayOf(0, 0)
                        viewHolder.rlCamera.getLocationOnScreen(location)
                        location[0] += viewHolder.rlCamera.measuredWidth / 2
                        location[1] += viewHolder.rlCamera.measuredHeight / 2
                        args.putInt("FeedCameraDialogFragment#EVENT_X", location[0])
                        args.putInt("FeedCameraDialogFragment#EVENT_Y", location[1])
                        args.putInt("FeedCameraDialogFragment#MAX_VIDEO_RECORDING_LENGTH", blockContent!!.videoMaxLength)
                        args.putStringArrayList("FeedCameraDialogFragment#MEDIA_SUPPORTED_TYPES_ARG", blockContent!!.supportedTypes)

                        // The !! throws if no activity is found. That throw happens inside the
                        // permission callback, outside the surrounding try.
                        val activity = ViewUtils.getActivity(viewHolder.itemView)!!

                        // A bitmap of the current root view is passed to the dialog as its
                        // clipping background.
                        val background = ImageUtils.getBackgroundBitmap(activity.window.decorView.rootView)
                        args.putParcelable("CameraDialogFragment#ClippingBackground", background)
                        val cameraDialog = CameraDialogFragment().apply {
                            arguments = args
                            setCameraDialogCallbacks(object : CameraDialogCallbacks {
                                override fun onMediaResult(uri: Uri?) {
                                    // The URI is assigned before the null check, so a null result
                                    // also clears any previously stored URI.
                                    mediaUri = uri // Storing the picked media

                                    if (uri == null) {
                                        return
                                    }

                                    // Showing the preview to the user
                                    val mimeType = MediaFileUtils.getMimeType(uri)
                                    // MIME types that are neither image nor video are ignored, and
                                    // the picker stays as it is.
                                    if (MimeTypeUtils.isImage(mimeType)) {
                                        showPreviewImage(uri)
                                    } else if (MimeTypeUtils.isVideo(mimeType)) {
                                        showPreviewVideo(uri)
                                    }
                                }
                            })
                        }
                        cameraDialog.show(activity.supportFragmentManager, "FeedCameraDialog")
                    }
                } catch (e: Exception) {
                    ErrorReporter.report(e)
                }
            }
        } else {
            // disable the button
            viewHolder.rlCamera.visibility = View.GONE
        }

        // The gallery button uses a plain click listener with no debounce.
        viewHolder.rlGallery.setOnClickListener { requestMediaFromGallery() }
    }

    /**
     * Uses the same routing as the camera callback: store the URI, return on null, then pick the
     * image or video preview by MIME type.
     */
    private fun requestMediaFromGallery() {
        try {
            val navFragment = FragmentLookup.findFragment(viewHolder.itemView) as BlocksNavFragment

            navFragment.requestMediaFromGallery { uri ->
                mediaUri = uri // Storing the picked media

                if (uri == null) {
                    return@requestMediaFromGallery
                }

                // Showing the preview to the user
                val mimeType = MediaFileUtils.getMimeType(uri)
                if (MimeTypeUtils.isImage(mimeType)) {
                    showPreviewImage(uri)
                } else if (MimeTypeUtils.isVideo(mimeType)) {
                    showPreviewVideo(uri)
                }
            }
        } catch (e: Exception) {
            ErrorReporter.report(e)
        }
    }

    /**
     * Saves only the three holder fields. restoreFromBundle expects this bundle to be nested under
     * "blocks_nav_" plus blockInputKey.
     */
    override fun getBundleToRestore(): Bundle {
        return Bundle().apply {
            putParcelable("imageUri", viewHolder.imageUri)
            putParcelable("videoUri", viewHolder.videoUri)
            putParcelable("videoThumbnail", viewHolder.videoThumbnail)
        }
    }

    /**
     * A restored image is compressed again through showPreviewImage. A restored video skips the
     * length check and the dialog, and its saved URI's encodedPath becomes the player source. If
     * both keys are present, both branches run.
     */
    override fun restoreFromBundle(bundle: Bundle) {
        bundle.getBundle("blocks_nav_" + blockInputKey)?.let {
            it.getParcelable<Uri>("imageUri")?.let { imageUri ->
                mediaUri = imageUri
                showPreviewImage(imageUri)
            }

            it.getParcelable<Uri>("videoUri")?.let { videoUri ->
                viewHolder.videoThumbnail = it.getParcelable<Bitmap>("videoThumbnail")

                placePreviewVideo(videoUri.encodedPath)
            }
        }

    }

    /**
     * The remove label falls back through getRemoveImageLabel. Pressing remove clears all preview
     * state and returns to the picker.
     */
    private fun setImagePreviewMode() {
        viewHolder.mPickerLayout.visibility = View.GONE
        viewHolder.mPreviewLayout.visibility = View.VISIBLE

        url?.let {
            val imageUrl = optionalRender(it)
            if (TextUtils.isEmpty(imageUrl).not()) {
                ImageLoader.loadImageSimple(imageUrl, viewHolder.mImage)
            }
        }

        val removeImageLabelText = optionalRender(getRemoveImageLabel(blockContent!!))

        viewHolder.mRemoveBtn.text = removeImageLabelText

        viewHolder.mRemoveBtn.setOnClickListener {
            clearPreviewStatus()
            setPickerMode()
        }
    }

    /**
     * Nothing is loaded into the image view here, because the player view attached in
     * placePreviewVideo supplies the preview.
     */
    private fun setVideoPreviewMode() {
        viewHolder.mPickerLayout.visibility = View.GONE
        viewHolder.mPreviewLayout.visibility = View.VISIBLE


        val removeVideoLabelText = optionalRender(getRemoveVideoLabel(blockContent!!))
        viewHolder.mRemoveBtn.text = removeVideoLabelText

        viewHolder.mRemoveBtn.setOnClickListener {
            // The player is released before the state is cleared, so playback stops when the user
            // returns to the picker.
            releaseExoVideoPlayer()
            clearPreviewStatus()
            setPickerMode()
        }
    }

    /**
     * Clearing blockContent.url and mediaUri together makes url null, so a later setupBlockView
     * shows the picker.
     */
    private fun clearPreviewStatus() {
        viewHolder.mImage.setImageDrawable(null)
        blockContent!!.url = null
        mediaUri = null

        viewHolder.isVideoPost = false
        viewHolder.videoThumbnail = null
        viewHolder.imageUri = null
        viewHolder.videoUri = null
    }

    /**
     * Applies two optional directives: the remove button's text color and its horizontal gravity.
     */
    override fun themeBlockView(): AttachmentBlockCreator {
        val directives = blockDirectives

        // color
        if (directives.has(THEME_LABEL_COLOR)) {
            // The color text is rendered with renderValues before parsing, and the !! throws if
            // parseColor returns null.
            val placeholderColor = ThemeHelper.getInstance().parseColor(
                TemplateRenderer.render(
                    directives.path(THEME_LABEL_COLOR).asText(), renderValues
                )
            )!!
            viewHolder.mRemoveBtn.setTextColor(placeholderColor.toInt())
        }

        // button gravity
        if (directives.has(THEME_BUTTON_GRAVITY)) {
            val gravity = directives.path(THEME_BUTTON_GRAVITY).asText()
            val btnParams = viewHolder.mRemoveBtn.layoutParams as LinearLayout.LayoutParams
            // Any value other than "center" or "right" falls back to LEFT, the same as "left".
            when (gravity) {
                "center" -> btnParams.gravity = Gravity.CENTER_HORIZONTAL
                "right" -> btnParams.gravity = Gravity.RIGHT
                "left" -> btnParams.gravity = Gravity.LEFT
                else -> btnParams.gravity = Gravity.LEFT
            }
            // The params are assigned again so the layout picks up the changed gravity.
            viewHolder.mRemoveBtn.layoutParams = btnParams
        }

        return this
    }

    /**
     * Resumes the video player, if one exists, whenever the block becomes visible.
     */
    override fun onBlockVisible() {
        super.onBlockVisible()
        resumeVideoEventually()
    }

    private fun resumeVideoEventually() {
        controller?.play()
    }

    /**
     * Pauses the video player, if one exists, whenever the block is hidden.
     */
    override fun onBlockHidden() {
        super.onBlockHidden()
        pauseVideoEventually()
    }

    private fun pauseVideoEventually() {
        controller?.pause()
    }

    /**
     * Gets the label used for the button when the image preview is showing
     * priority:
     * removePhotoLabel
     * removeLabel (when removePhotoLabel is empty)
     */
    fun getRemoveImageLabel(attachmentContent: AttachmentContent): String {
        return attachmentContent.removePhotoLabel.ifEmpty {
            attachmentContent.removeLabel
        }
    }

    /**
     * Gets the label used for the button when the video preview is showing
     * priority:
     * removeVideoLabel
     * removeLabel (when removeVideoLabel is empty)
     */
    fun getRemoveVideoLabel(attachmentContent: AttachmentContent): String {
        return attachmentContent.removeVideoLabel.ifEmpty {
            attachmentContent.removeLabel
        }
    }

    /**
     * Each view is looked up by id, and the !! throws during construction if the layout lacks any
     * of them.
     */
    class AttachmentViewHolder(blockView: ViewGroup) : BlockCreator.BlockViewHolder(blockView) {
        val mPickerLayout: RelativeLayout = blockView.findViewById(R.id.rlPicker)!!
        val mPreviewLayout: LinearLayout = blockView.findViewById(R.id.llPreview)!!
        val rlGallery: RelativeLayout = blockView.findViewById(R.id.rlGallery)!!
        val rlCamera: RelativeLayout = blockView.findViewById(R.id.rlCamera)!!
        val mGalleryIcon: CustomImageView = blockView.findViewById(R.id.ivGallery)!!
        val mCameraIcon: CustomImageView = blockView.findViewById(R.id.ivCamera)!!
        val mImage: CustomImageView = blockView.findViewById(R.id.ivImage)!!
        val mRemoveBtn: Button = blockView.findViewById(R.id.btnRemove)!!
        val playerView: VideoPlayerView = blockView.findViewById(R.id.pvVideo)!!
        var imageUri: Uri? = null
        var videoUri: Uri? = null
        var videoThumbnail: Bitmap? = null
        var isVideoPost = false

        /**
         * Zero is returned here as the title id.
         */
        override val blockTitleId: Int
            get() = 0

        /**
         * Chooses the video or image parameters from the isVideoPost flag, which only
         * placePreviewVideo sets and clearPreviewStatus resets.
         */
        override val inputValue: Any?
            get() = if (isVideoPost) videoInput else imageInput

        /**
         * With no thumbnail, this returns an empty map, so a video with no thumbnail contributes
         * no parameters.
         */
        private val videoInput: Any
            get() {
                // Resulting params to be returned
                val imageParams = HashMap<String, Any?>()
                if (videoThumbnail == null) {
                    return imageParams
                }

                // Scaling the thumbnail size so that its longer side is 1200
                val maxDim = 1200
                val width = videoThumbnail!!.width
                val height = videoThumbnail!!.height
                val aspectRatio = width.toDouble() / height
                var newHeight = maxDim
                var newWidth = maxDim
                // Example: a 1920 by 1080 thumbnail has a ratio of about 1.778, giving 1200 by
                // 675. A 1080 by 1920 thumbnail gives 675 by 1200. A square goes to the else
                // branch and stays 1200 by 1200.
                if (height > width) {
                    newWidth = (maxDim * aspectRatio).toInt()
                } else {
                    newHeight = (maxDim / aspectRatio).toInt()
                }

                var resizedImage: String
                try {
                    val imageStream =
                        ImageUtils.compressToStream(videoThumbnail!!)
                    resizedImage = ImageUtils.readStreamAsString(
                        ByteArrayInputStream(imageStream.toByteArray()),
                        "video_thumbnail.jpg"
                    )
                } catch (e: Exception) {
                    ErrorReporter.report(e)
                    // On failure, the thumbnail entry is still added, with empty data.
                    resizedImage = ""
                }

                // Thumbnail parameters
                val encodedParams = HashMap<String, Any?>().apply {
                    put("contentType", "image/jpeg")
                    put("data", resizedImage)
                    put("size", HashMap<String, Any?>().apply {
                        put("height", newHeight)
                        put("width", newWidth)
                    })
                }
                imageParams["thumbnail"] = encodedParams

                // Adding video parameters
                try {
                    // The video's "size" reuses the thumbnail's computed dimensions, not values
                    // read from the video itself.
                    imageParams["data"] = videoUri.toString()
                    imageParams["contentType"] = "video/mp4"
                    val size = HashMap<String, Any?>()
                    size["height"] = newHeight
                    size["width"] = newWidth
                    imageParams["size"] = size
                } catch (e: Exception) {
                    ErrorReporter.report(e)
                }

                return imageParams
            }

        /**
         * Produces parameters only when the image view holds a drawable and has a non-empty tag,
         * which placePreviewImage sets to the compressed file path. The drawable must be a
         * BitmapDrawable for the cast to succeed.
         */
        private val imageInput: Any
            get() =
                if (mImage.drawable != null && mImage.tag != null && mImage.tag.toString().isNotEmpty()) {
                    val bitmap = (mImage.drawable as BitmapDrawable).bitmap
                    generateImageInputParams(bitmap, mImage.tag.toString())
                } else {
                    HashMap<String, Any?>()
                }

        /**
         * The size keys here are "image_height" and "image_width", while videoInput uses "height"
         * and "width".
         */
        fun generateImageInputParams(bitmap: Bitmap, savedImagePath: String): HashMap<String, Any?> {
            val map = HashMap<String, Any?>()
            map["contentType"] = "image/jpeg"
            map["data"] = savedImagePath

            val size = HashMap<String, Any?>().apply {
                put("image_height", bitmap.height)
                put("image_width", bitmap.width)
            }
            map["size"] = size

            return map
        }
    }

    /**
     * These are the keys themeBlockView looks up in the block directives.
     */
    companion object {
        private const val THEME_BUTTON_GRAVITY = "button_gravity"
        private const val THEME_LABEL_COLOR = "color_label"
    }
}
