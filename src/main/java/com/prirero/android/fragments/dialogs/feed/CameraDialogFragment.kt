/*
 * Runs a full-screen camera dialog that shows a CameraX preview of the back or front camera, takes
 * a still photo on tap and records a video on long press, then passes the result to a
 * CameraDialogCallbacks receiver and closes itself. Once the view exists, a ProcessCameraProvider
 * is obtained and the preview, image capture and video capture use cases are bound together to the
 * view lifecycle. A photo switches the dialog into a preview mode where the user accepts or
 * rejects it, and accepting writes a JPEG through MediaStore. A recording starts a countdown
 * coroutine that stops it at the length limit, and the finalize event delivers the file. Fragment
 * arguments supply the reveal origin, the clipping background, the length limit and the allowed
 * media types, while the shared fields isRecording, recording and mode keep the key listener,
 * buttons and lifecycle callbacks in step.
 */
package com.prirero.android.fragments.dialogs.feed

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.app.Dialog
import android.content.ContentValues
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.media.Image
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.format.DateUtils
import android.util.Size
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.AnticipateOvershootInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.camera.core.Camera
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FallbackStrategy
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.prirero.android.R
import com.prirero.android.databinding.FragmentFeedCameraBinding
import com.prirero.android.fragments.dialogs.OrientationAwareDialogFragment
import com.prirero.android.helpers.Themer
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.AndroidUtils
import util.BitmapUtils
import util.ContextProvider
import util.ErrorLogger
import util.FocusTargetView
import util.Log
import util.OrientationUtils
import util.setOnDebouncedClickListener
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutionException
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sqrt

class CameraDialogFragment : OrientationAwareDialogFragment() {

    companion object {

        /**
         * Pattern for the photo title and file name; hyphens separate hour, minute and second, so
         * the formatted value contains no colons.
         */
        const val DATE_FORMAT = "yyyy.MM.dd HH-mm-ss"
        const val PHOTO_FILE_FORMAT = ".jpg"
        const val DEFAULT_SAVE_DIRECTORY = "ExampleApp"
        /**
         * Subfolder created under the cache or external pictures directory by
         * saveImageAndReturnResult; a photo file is written into it only on the branch that
         * registers the image by absolute path.
         */
        const val PHOTOS_FOLDER = "$DEFAULT_SAVE_DIRECTORY/Photos"

        const val MAX_VIDEO_RECORDING_LENGTH_ARG = "FeedCameraDialogFragment#MAX_VIDEO_RECORDING_LENGTH"
        /**
         * Key of an optional Bitmap argument used as the window background; onCreateDialog removes
         * it after reading it.
         */
        const val CLIPPING_BACKGROUND = "CameraDialogFragment#ClippingBackground"
        /**
         * Key of the allowed media types list; an absent or empty list allows both photos and
         * videos.
         */
        const val MEDIA_SUPPORTED_TYPES_ARG = "FeedCameraDialogFragment#MEDIA_SUPPORTED_TYPES_ARG"
        /**
         * Reveal origin keys; the reveal and conceal animations run only when both coordinates are
         * present.
         */
        const val REVEAL_FROM_X_ARG = "FeedCameraDialogFragment#EVENT_X"
        const val REVEAL_FROM_Y_ARG = "FeedCameraDialogFragment#EVENT_Y"
        /**
         * Length of the reveal and conceal animations in milliseconds.
         */
        const val REVEAL_CONCEAL_ANIMATION_DURATION = 600
        /**
         * Length of a control rotation in milliseconds.
         */
        const val ROTATION_ANIMATION_DURATION = 400
        const val THROTTLE_DURATION = 2000
    }

    private var _binding: FragmentFeedCameraBinding? = null
    /**
     * Non-null binding accessor, valid only between onCreateView and onDestroyView, which set and
     * clear _binding; it throws outside that window.
     */
    private val binding get() = _binding!!

    private var previewUseCase: Preview? = null
    private var imageCapture: ImageCapture? = null
    private var videoCapture: VideoCapture<Recorder>? = null
    /**
     * Handle of the active recording from captureVideo; it is cleared when a press stops an
     * existing recording or when finalizing fails.
     */
    private var recording: Recording? = null
    private var cameraProvider: ProcessCameraProvider? = null
    private var camera: Camera? = null
    private var cameraDialogCallbacks: CameraDialogCallbacks? = null

    /**
     * Camera that bindCameraUseCases binds; switchCameras toggles it between the default back and
     * front selectors.
     */
    private var cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    /**
     * Camera info for each default selector, filled once by cacheSupportedQualities;
     * getOptimalVideoQuality reads the entry for the current selector.
     */
    private val cameraCapabilities = HashMap<CameraSelector, CameraInfo>()
    /**
     * Recording limit in seconds, overridden from the arguments in onCreateView; it seeds the
     * countdown text and loop.
     */
    private var maxVideoRecordingLengthSeconds = 30
    /**
     * True from the recording Start event until Finalize or onPause; while it is set, the back key
     * and the capture button stop the recording instead of doing their normal action.
     */
    private var isRecording = false

    /**
     * Decoded photo shown in preview mode; it is recycled and nulled when the user rejects it.
     */
    private var previewBitmap: Bitmap? = null
    /**
     * Null until the first enterCaptureMode or enterPreviewMode call, so neither early-return
     * check fires on the first call.
     */
    private var mode: Mode? = null
    private var focusTarget: FocusTargetView? = null
    /**
     * Set when a recording starts and cleared in onPause.
     */
    private var disableAutoFocus = false
    /**
     * Allowed media types from the arguments; empty means no restriction.
     */
    private var mediaSupportedTypesList = ArrayList<String>()

    /**
     * One overshoot interpolator shared by every control rotation in rotateViews.
     */
    private val rotateInterpolator: TimeInterpolator = AnticipateOvershootInterpolator()

    /**
     * Screen state: CAPTURE shows the live camera with the capture controls, and PREVIEW shows the
     * taken photo with the accept and reject buttons.
     */
    private enum class Mode {
        CAPTURE, PREVIEW
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Frameless full-screen style, so the dialog window covers the screen and its background
        // drawable is what shows behind the content.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_PrireRo_Fullscreen)
    }

    /**
     * Builds a title-less, match-parent dialog window with a background and a key listener that
     * routes the back key.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // The passed bitmap is used once and then removed from the arguments, so a later
        // recreation of the dialog from the same arguments falls back to the theme colour.
        if (arguments != null && requireArguments()[CLIPPING_BACKGROUND] != null) {
            dialog.window!!.setBackgroundDrawable(BitmapDrawable(resources, requireArguments()[CLIPPING_BACKGROUND] as Bitmap))
            requireArguments().remove(CLIPPING_BACKGROUND)
        } else {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Themer.primaryColor))
        }

        // The back key is consumed in both cases: during a recording it only stops it, and the
        // Finalize event later delivers the video and dismisses; otherwise the conceal animation
        // runs back to the reveal point.
        dialog.setOnKeyListener { _: DialogInterface?, keyCode: Int, _: KeyEvent? ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (isRecording) {
                    recording?.stop()
                } else dismissWithAnimation(true)
                return@setOnKeyListener true
            }
            false
        }
        return dialog
    }

    /**
     * Receiver for results; the video Finalize handler dereferences it with !!, while the photo
     * path skips delivery when it is null.
     */
    fun setCameraDialogCallbacks(cameraDialogCallbacks: CameraDialogCallbacks?) {
        this.cameraDialogCallbacks = cameraDialogCallbacks
    }

    /**
     * Inflates the layout, starts the reveal, reads the length and type limits from the arguments
     * and then wires the listeners; initListeners reads mediaSupportedTypesList, so the arguments
     * must be read first.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_feed_camera, container, true)
        _binding = FragmentFeedCameraBinding.bind(root)

        binding.progressBar.indeterminateDrawable.setColorFilter(Themer.primaryColor, PorterDuff.Mode.SRC_IN)

        if (arguments != null) {
            performCircularReveal(root as ViewGroup)
            // A missing key keeps the 30 second default.
            maxVideoRecordingLengthSeconds = requireArguments().getInt(MAX_VIDEO_RECORDING_LENGTH_ARG, 30)
            if (requireArguments().getStringArrayList(MEDIA_SUPPORTED_TYPES_ARG) != null) {
                mediaSupportedTypesList = requireArguments().getStringArrayList(MEDIA_SUPPORTED_TYPES_ARG)!!
            }
        }

        initListeners()
        hideKeyboard()
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Camera setup waits for onViewCreated because binding needs viewLifecycleOwner and the
        // preview view.
        prepareCameraProvider()
    }

    /**
     * Reuses a cached provider and rebinds right away; otherwise requests the process-wide
     * provider and binds once its future completes on the main thread, logging failures from the
     * future without retrying.
     */
    fun prepareCameraProvider() {
        if (cameraProvider != null) {
            bindCameraUseCases()
        } else {
            val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
            cameraProviderFuture.addListener({
                try {
                    cameraProvider = cameraProviderFuture.get()
                    if (cameraProvider != null) {
                        bindCameraUseCases()
                    }
                } catch (e: ExecutionException) {
                    Log.e("Unhandled exception", e)
                } catch (e: InterruptedException) {
                    Log.e("Unhandled exception", e)
                }
            }, ContextCompat.getMainExecutor(requireContext()))
        }
    }

    /**
     * Unbinds everything, then builds preview, video and image use cases sized and rotated from
     * the preview view and binds them as one group, with the view's viewport, to
     * viewLifecycleOwner and the current selector. Each call replaces the previous use case
     * fields, so camera switches and returns from preview mode go through here. Bind errors are
     * only logged, and camera keeps its earlier value.
     */
    @SuppressLint("RestrictedApi")
    private fun bindCameraUseCases() {
        cameraProvider?.let { provider ->
            provider.unbindAll()
            // Must run before the Recorder is built, because getOptimalVideoQuality reads the
            // cached info of the selected camera.
            cacheSupportedQualities(provider)
            // Target rotation comes from the preview view's display, or 0 when the view has no
            // display.
            val previewUseCase = binding.previewView.let {
                Preview.Builder()
                    .setTargetRotation(it.display?.rotation ?: 0)
                    .build().also { preview ->
                        preview.setSurfaceProvider(it.surfaceProvider)
                    }
            }.also { this@CameraDialogFragment.previewUseCase = it }

            // If the preferred quality is unsupported, the fallback picks the closest quality
            // below SD, or the closest one above SD when none lower exists.
            val videoCapture = Recorder.Builder()
                .setQualitySelector(
                    QualitySelector.from(
                        getOptimalVideoQuality(),
                        FallbackStrategy.lowerQualityOrHigherThan(Quality.SD)
                    )
                )
                .build()
                .let { VideoCapture.withOutput(it) }.also {
                    this@CameraDialogFragment.videoCapture = it
                }

            // Requests a still resolution equal to the preview view's pixel size; CameraX treats
            // it as a target and may choose another supported size.
            val imageCapture = ImageCapture.Builder()
                .setTargetResolution(Size(binding.previewView.width, binding.previewView.height))
                .setTargetRotation(binding.previewView.display?.rotation ?: 0)
                .build()
                .also {
                    this@CameraDialogFragment.imageCapture = it
                }

            // The shared viewport makes the preview, photo and video crop to the same visible
            // region.
            val useCaseGroup = UseCaseGroup.Builder()
                .setViewPort(binding.previewView.viewPort!!)
                .addUseCase(previewUseCase)
                .addUseCase(videoCapture)
                .addUseCase(imageCapture)
                .build()

            try {
                camera = provider.bindToLifecycle(
                    /* lifecycleOwner= */ viewLifecycleOwner,
                    cameraSelector,
                    useCaseGroup
                )
            } catch (e: IllegalStateException) {
                Log.e(e.message ?: "IllegalStateException")
            } catch (e: IllegalArgumentException) {
                Log.e(e.message ?: "IllegalArgumentException")
            }
        } ?: return
    }

    /**
     * Binds each default camera with no use cases to the activity only to read its CameraInfo,
     * filling cameraCapabilities once; later calls return at once while the map has any entry. A
     * camera the provider lacks is skipped by takeIf and one whose bind throws is ignored, so the
     * map can end with zero, one or two entries, and with zero the next call tries again.
     */
    @SuppressLint("RestrictedApi")
    private fun cacheSupportedQualities(provider: ProcessCameraProvider) {
        if (cameraCapabilities.isNotEmpty()) {
            return
        }

        provider.unbindAll()
        for (camSelector in arrayOf(CameraSelector.DEFAULT_BACK_CAMERA, CameraSelector.DEFAULT_FRONT_CAMERA)) {
            try {
                // just get the camera.cameraInfo to query capabilities.
                // we are not binding anything here.
                camSelector.takeIf { provider.hasCamera(it) }
                    ?.let {
                        provider.bindToLifecycle(requireActivity() as LifecycleOwner, it)
                    }
                    ?.also { camera ->
                        cameraCapabilities[camSelector] = camera.cameraInfo
                    }
            } catch (ignored: Exception) {
                // a camera that cannot be queried is skipped
            }
        }
    }

    /**
     * Captures one in-memory image on the main thread, decodes it, rotates it by the reported
     * rotation and switches to preview mode; it returns silently when no image capture use case is
     * bound.
     */
    private fun takePhoto() {
        val imageCapture = this.imageCapture ?: return

        val fragment = this

        imageCapture.takePicture(ContextCompat.getMainExecutor(requireContext()),
            object : ImageCapture.OnImageCapturedCallback() {
                @SuppressLint("RestrictedApi")
                override fun onCaptureSuccess(image: ImageProxy) {
                    super.onCaptureSuccess(image)
                    // When the proxy has no backing image, preview mode is skipped, but the proxy
                    // is still closed below.
                    image.image?.let { img ->
                        fragment.toBitmap(img)?.let { bitmap ->
                            fragment.rotate(bitmap, image.imageInfo.rotationDegrees.toFloat())?.let {
                                fragment.enterPreviewMode(arrayOf(it))
                            }
                        }
                    }
                    // Closing hands the capture buffer back to CameraX; it must follow the decode,
                    // which copies its bytes first.
                    image.close()
                    binding.progressBar.visibility = View.GONE
                }

                override fun onError(e: ImageCaptureException) {
                    super.onError(e)
                    binding.progressBar.visibility = View.GONE
                    // On failure the controls hidden by showProgressBar come back, and the dialog
                    // stays in capture mode.
                    animateViews(View.VISIBLE, binding.btnCapture, binding.btnSwitchCameras)
                }
            })
    }

    /**
     * Returns a new bitmap rotated by the matrix and re-fit by createBitmap with filtering on; at
     * 90 degrees a 4000x3000 input yields 3000x4000.
     */
    fun rotate(bitmap: Bitmap, degrees: Float): Bitmap {
        val w = bitmap.width
        val h = bitmap.height
        val mtx = Matrix()
        mtx.postRotate(degrees)
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, mtx, true)
    }

    /**
     * Treats the first plane as compressed image bytes, which matches the JPEG output that
     * ImageCapture hands to an in-memory callback; the buffer is rewound and copied in full, up to
     * its capacity, before decoding.
     */
    fun toBitmap(image: Image): Bitmap {
        val planeProxy: Image.Plane = image.planes[0]
        val buffer: ByteBuffer = planeProxy.buffer
        buffer.rewind()
        val bytes = ByteArray(buffer.capacity())
        buffer[bytes]
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    /**
     * Wires tap-to-focus on the preview, tap to photograph or stop, the camera switch and, when
     * videos are allowed, long press to start or stop a recording.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initListeners() {
        with(binding) {
            previewView.setOnTouchListener { _, event ->
                when (event.action) {
                    // Returning true on the down event is needed for the view to receive the
                    // matching up event that starts focusing.
                    MotionEvent.ACTION_DOWN -> return@setOnTouchListener true
                    MotionEvent.ACTION_UP -> {
                        // The metering point factory maps view coordinates to sensor coordinates,
                        // so the raw touch position is passed directly.
                        val factory = previewView.meteringPointFactory
                        val point = factory.createPoint(event.x, event.y)
                        val meteringAction = FocusMeteringAction.Builder(point).build()

                        focusTarget = animateFocusTarget(android.graphics.Point(event.x.roundToInt(), event.y.roundToInt()))
                        // The focus indicator is told focus succeeded whenever the metering future
                        // completes, without reading its result.
                        camera?.cameraControl?.startFocusAndMetering(meteringAction)?.addListener({
                            focusTarget?.onAutoFocus(true, null)
                        }, ContextCompat.getMainExecutor(requireContext()))
                        return@setOnTouchListener true
                    }
                }
                false
            }

            // Debounced at 400 ms. A press during a recording stops it; otherwise it takes a photo
            // only when images are allowed, yet the progress overlay appears in either case.
            btnCapture.setOnDebouncedClickListener(400L) {
                when {
                    isRecording -> {
                        recording?.stop()
                        showProgressBar()
                    }
                    canTakePictures() -> {
                        takePhoto()
                        showProgressBar()
                    }
                }
            }
            btnSwitchCameras.setOnClickListener { switchCameras() }

            if (canTakeVideos()) {
                showCaptureLabel()
                // Registered only when videos are allowed; returning true consumes the long press,
                // so no click follows it.
                btnCapture.setOnLongClickListener {
                    if (recording != null) {
                        recording?.stop()
                    } else {
                        captureVideo()
                        orientationListener.let {
                            // Copies the pending device orientation into lastValue when a
                            // recording starts.
                            it.lastValue = it.pendingValue
                        }
                        disableAutoFocus = true
                        animateViews(View.GONE, btnSwitchCameras, tvCaptureLabel)
                    }
                    true
                }
            }
        }
    }

    /**
     * Sets a fixed preview background, shows the spinner and hides every capture control while a
     * photo is processed or a recording finalizes.
     */
    private fun showProgressBar() {
        with(binding) {
            previewView.setBackgroundColor(-0x1000000)
            progressBar.visibility = View.VISIBLE
            animateViews(
                View.GONE,
                btnCapture,
                btnSwitchCameras,
                tvCaptureLabel,
                llRecordingCountdown.root
            )
        }
    }

    private fun showCaptureLabel() {
        with(binding.tvCaptureLabel) {
            visibility = View.VISIBLE
        }
    }

    private fun hideRecordingCountdown() {
        with(binding.llRecordingCountdown.root) {
            visibility = View.GONE
        }
    }

    /**
     * Swaps the capture button image between its recording and idle drawables.
     */
    private fun updateCaptureButtonBackground(isRecording: Boolean) {
        with(binding.btnCapture) {
            setImageResource(
                if (isRecording) R.drawable.button_recording_camera else R.drawable.button_camera
            )
        }
    }

    /**
     * Counts down on the fragment's lifecycle scope, one second per step, then shows the spinner
     * and stops the recording. With a 30 second limit the text goes from 00:29 to 00:01 over 29
     * delays, so the stop comes about 29 seconds after the Start event; with a limit of 1 the loop
     * is skipped and the recording stops at once.
     */
    private fun startRecordingCountdown() {
        val fragment = this
        lifecycleScope.launch {
            var seconds = fragment.maxVideoRecordingLengthSeconds
            while (seconds > 1) {
                val currentSeconds = --seconds
                delay(1000L)
                fragment.binding.llRecordingCountdown.tvCountdown.text = DateUtils.formatElapsedTime(currentSeconds.toLong())
            }

            fragment.showProgressBar()
            fragment.recording?.stop()
        }

        // The countdown layout fades in right after the coroutine is launched; its first update
        // lands one second later.
        animateViews(View.VISIBLE, binding.llRecordingCountdown.root)
    }

    /**
     * Shows the full limit before counting starts, e.g. 30 as 00:30; a limit below one throws from
     * inside the Start event handler.
     */
    private fun setCountDownTextValue() {
        if (maxVideoRecordingLengthSeconds > 0) {
            binding.llRecordingCountdown.tvCountdown.text = DateUtils.formatElapsedTime(maxVideoRecordingLengthSeconds.toLong())
        } else {
            throw RuntimeException("Video max recording seconds less than one second!")
        }
    }

    /**
     * Starts an audio-enabled recording into a new file, or stops the current one if one exists.
     * The video rotation comes from the pending device orientation with 90 and 270 swapped, so a
     * pending 90 gives ROTATION_270. Events arrive on the main thread: Start sets the recording
     * state and starts the countdown, a successful Finalize hands the file and a thumbnail to the
     * callbacks and dismisses toward the centre, and a failed one closes and drops the recording.
     */
    @SuppressLint("MissingPermission", "RestrictedApi")
    private fun captureVideo() {
        val videoCapture = this.videoCapture ?: return

        val extending = orientationListener.pendingValue
        videoCapture.targetRotation = when (extending) {
            90 -> Surface.ROTATION_270
            180 -> Surface.ROTATION_180
            270 -> Surface.ROTATION_90
            else -> Surface.ROTATION_0
        }

        val curRecording = recording

        // An existing recording is stopped and cleared without a new one being started; the
        // rotation set above still applies.
        if (curRecording != null) {
            curRecording.stop()
            recording = null
            return
        }

        // Returns without recording when no output file can be made, for example when storage is
        // not mounted or the folder cannot be created.
        val outputFile = getOutputMediaVideoFile() ?: return

        val options = FileOutputOptions.Builder(outputFile).build()
        val fragment = this
        recording = videoCapture.output
            .prepareRecording(requireContext(), options)
            .withAudioEnabled()
            .start(ContextCompat.getMainExecutor(requireContext())) { recordEvent ->
                when (recordEvent) {
                    is VideoRecordEvent.Start -> {
                        fragment.isRecording = true
                        fragment.updateCaptureButtonBackground(true)
                        fragment.setCountDownTextValue()
                        fragment.startRecordingCountdown()
                    }
                    is VideoRecordEvent.Finalize -> {
                        fragment.isRecording = false
                        if (!recordEvent.hasError()) {
                            recordEvent.outputResults.outputUri
                                .buildUpon()
                                .appendPath("file.mp4")
                                .build()
                            // Delivers the local file path as a URI, together with a thumbnail
                            // read from that same file.
                            fragment.cameraDialogCallbacks!!.onVideoAvailable(outputFile.absolutePath.toUri(), fragment.getVideoThumbnail(outputFile))
                            fragment.dismissWithAnimation(false)
                        } else {
                            // On error the handle is closed and cleared, so the next long press
                            // starts afresh; isRecording is already false here.
                            fragment.recording?.close()
                            fragment.recording = null
                        }
                    }
                }
            }
    }

    /**
     * Builds a mini-kind thumbnail from the file path; ThumbnailUtils returns null when it cannot
     * read a frame.
     */
    private fun getVideoThumbnail(videoFile: File?): Bitmap? {
        return ThumbnailUtils.createVideoThumbnail(videoFile!!.absolutePath, MediaStore.Video.Thumbnails.MINI_KIND)
    }

    override fun onResume() {
        super.onResume()
        // Keeps the screen on only while the dialog is resumed; onPause clears the flag.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPause() {
        super.onPause()
        // Leaving during a recording stops it and restores the idle layout right away, without
        // waiting for the Finalize event.
        if (isRecording) {
            recording?.stop()
            resetVideoRecordingLayout()
            isRecording = false
            disableAutoFocus = false
        }
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private fun resetVideoRecordingLayout() {
        hideRecordingCountdown()
        updateCaptureButtonBackground(false)
        showCaptureLabel()
    }

    /**
     * Rotates the on-screen controls by the compensation angle and sets the photo rotation: -90
     * maps to ROTATION_270, 90 to ROTATION_90, 180 to ROTATION_180 and any other value to
     * ROTATION_0.
     */
    override fun onRotation(normalizedRotation: Int) {
        rotateViews(normalizedRotation)
        imageCapture?.targetRotation = when (normalizedRotation) {
            -90 -> Surface.ROTATION_270
            90 -> Surface.ROTATION_90
            180 -> Surface.ROTATION_180
            else -> Surface.ROTATION_0
        }
    }

    /**
     * Toggles between the default back and front cameras and rebinds, which also picks a video
     * quality for the newly selected camera.
     */
    private fun switchCameras() {
        cameraSelector = if (cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) CameraSelector.DEFAULT_FRONT_CAMERA else CameraSelector.DEFAULT_BACK_CAMERA
        bindCameraUseCases()
    }

    private fun stopCameraPreview() {
        cameraProvider?.unbindAll()
    }

    /**
     * Returns to the live camera: rebinds the use cases, shows the capture controls and hides the
     * preview buttons. It does nothing when already in CAPTURE mode; mode starts null, so the
     * first call proceeds.
     */
    private fun enterCaptureMode() {
        val fragment = this
        with(binding) {
            if (mode == Mode.CAPTURE) {
                return
            }

            bindCameraUseCases()

            if (canTakeVideos()) {
                animateViews(View.VISIBLE, btnSwitchCameras, btnCapture, tvCaptureLabel)
            } else {
                animateViews(View.VISIBLE, btnSwitchCameras, btnCapture)
            }

            animateViews(View.GONE, btnRejectPreview, btnAcceptPreview)

            btnSwitchCameras.bringToFront()
            btnCapture.bringToFront()

            previewView.setBackgroundColor(Color.TRANSPARENT)

            // Uses the legacy camera count; with fewer than two cameras the switch button is
            // hidden.
            if (android.hardware.Camera.getNumberOfCameras() < 2) {
                btnSwitchCameras.visibility = View.GONE
            } else {
                btnSwitchCameras.setOnClickListener { fragment.switchCameras() }
            }

            mode = Mode.CAPTURE
        }
    }

    /**
     * Shows a taken photo with accept and reject buttons. The camera is unbound first in every
     * case, and a null photo returns to capture mode. The one-element array lets the reject
     * listener clear the caller's slot.
     */
    private fun enterPreviewMode(bitmap: Array<Bitmap?>) {
        val fragment = this
        with(binding) {
            cameraProvider?.unbindAll()

            if (bitmap[0] == null) {
                enterCaptureMode()
                return
            }

            previewBitmap = bitmap[0]

            // A photo arriving while already in preview only replaces previewBitmap; the accept
            // listener keeps the bitmap captured when preview mode was entered.
            if (mode == Mode.PREVIEW) {
                return
            }

            stopCameraPreview()

            animateViews(View.GONE, btnSwitchCameras, btnCapture)
            animateViews(View.VISIBLE, btnRejectPreview, btnAcceptPreview)

            btnAcceptPreview.bringToFront()
            btnRejectPreview.bringToFront()

            // Orientation is corrected once here, and the accept listener captures the result.
            val correctOrientationBitmap = BitmapUtils.correctOrientation(previewBitmap!!)

            btnAcceptPreview.setOnClickListener {
                saveImageAndReturnResult(correctOrientationBitmap)
            }

            btnRejectPreview.setOnClickListener {
                bitmap[0]!!.recycle()
                bitmap[0] = null
                previewBitmap!!.recycle()
                previewBitmap = null

                // After the pixel memory is released, a collection is requested and the dialog
                // goes back to capture mode, which rebinds the camera.
                System.gc()
                fragment.enterCaptureMode()
            }

            mode = Mode.PREVIEW
        }
    }

    /**
     * Writes the accepted bitmap as a quality-100 JPEG, passes the MediaStore URI to the callbacks
     * and dismisses toward the centre. When canWriteExternally is true the image goes through
     * MediaStore with a relative Pictures path and an orientation column; otherwise it is written
     * to a file under photosDir, registered by absolute path and tagged with EXIF orientation. I/O
     * failures are logged and the dialog stays open.
     */
    private fun saveImageAndReturnResult(image: Bitmap) {
        val path: File?
        path = if (AndroidUtils.canWriteExternally()) requireContext().cacheDir else requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val photosDir = File(path, PHOTOS_FOLDER)
        photosDir.mkdirs()

        // Adds the recorded device orientation to the display rotation and wraps at 360: a
        // lastValue of 270 on a display rotated 180 degrees gives 450 % 360 = 90.
        val orientation = (orientationListener.lastValue + OrientationUtils.displayRotationToDegrees(display.rotation)) % 360
        var outputStream: OutputStream?
        outputStream = null
        try {
            // The time stamp serves as both title and file name, so two saves within the same
            // second share them.
            val date = SimpleDateFormat(DATE_FORMAT).format(Date())
            val contentResolver = ContextProvider.getContext().contentResolver

            var url: Uri?
            with(ContentValues()) {
                put(MediaStore.Images.ImageColumns.TITLE, date)
                put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg")
                val imageFile = File(photosDir, date + PHOTO_FILE_FORMAT)
                if (AndroidUtils.canWriteExternally()) {
                    put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis())
                    put(MediaStore.Images.ImageColumns.ORIENTATION, orientation)
                    put(MediaStore.Files.FileColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                    url = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, this)
                    // When insert returns null nothing is written, yet the callback below still
                    // receives the null URI.
                    if (url != null) {
                        // A null stream ends the method early: the finally block still runs, but
                        // there is no callback and no dismiss.
                        outputStream = contentResolver.openOutputStream(url!!) ?: return
                        image.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                    }
                } else {
                    put(MediaStore.Images.ImageColumns.DATA, imageFile.absolutePath)
                    url = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, this)
                    outputStream = FileOutputStream(imageFile)
                    image.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                    // The EXIF tag is written by file path right after the JPEG bytes are
                    // compressed into that file.
                    saveExifAttributes(ExifInterface(imageFile.absolutePath), orientation)
                }
            }

            // A null receiver skips delivery, but the dialog is still dismissed.
            if (cameraDialogCallbacks != null) {
                cameraDialogCallbacks!!.onImageAvailable(url)
            }

            dismissWithAnimation(false)
        } catch (fileException: FileNotFoundException) {
            ErrorLogger.log(javaClass.name, "Could not open file: ", fileException)
        } catch (ex: IOException) {
            ErrorLogger.log(javaClass.name, "Error while I/O on file: ", ex)
        } finally {
            // The stream is flushed and closed on every path, including the early return and
            // errors; close failures are only logged.
            try {
                outputStream?.flush()
                outputStream?.close()
            } catch (ex: IOException) {
                ErrorLogger.log(javaClass.name, "Could not close FileOutputStream: ", ex)
            }
        }
    }

    /**
     * Converts a rotation in degrees to an EXIF orientation value through OrientationUtils and
     * rewrites the file's metadata; the IOException it can throw is logged by the caller.
     */
    @Throws(IOException::class)
    private fun saveExifAttributes(exifInterface: ExifInterface, degreesRotationFromDefault: Int) {
        exifInterface.setAttribute(
            ExifInterface.TAG_ORIENTATION,
            OrientationUtils.degreesToExifOrientation(degreesRotationFromDefault).toString()
        )
        exifInterface.saveAttributes()
    }

    /**
     * An empty list allows photos; otherwise the list must contain the exact string "image".
     */
    private fun canTakePictures(): Boolean {
        return if (mediaSupportedTypesList.isNotEmpty()) {
            return mediaSupportedTypesList.contains("image")
        } else {
            true
        }
    }

    /**
     * An empty list allows videos; otherwise the list must contain the exact string "video".
     */
    private fun canTakeVideos(): Boolean {
        return if (mediaSupportedTypesList.isNotEmpty()) {
            return mediaSupportedTypesList.contains("video")
        } else {
            true
        }
    }

    /**
     * Picks a quality whose resolution matches the preview's shape and size for the current
     * camera, falling back to SD when no camera info is cached or nothing qualifies. viewHeight
     * holds the view's width and viewWidth its height, so the target ratio is the view's width
     * over its height, and heights are compared with the view height. A resolution qualifies when
     * its width/height ratio is within 0.1 of the target, and the qualifying one whose height is
     * closest wins.
     */
    @SuppressLint("RestrictedApi", "VisibleForTests")
    private fun getOptimalVideoQuality(): Quality {
        val cameraInfo = cameraCapabilities[cameraSelector]
        if (cameraInfo != null) {
            val qualities = QualitySelector.getSupportedQualities(cameraInfo)
            val resolutions = qualities.mapNotNull { QualitySelector.getResolution(cameraInfo, it) }

            val viewHeight = binding.previewView.width
            val viewWidth = binding.previewView.height

            val optimalAspectRatio = viewHeight.toDouble() / viewWidth.toDouble()
            val minAspectRatioDifference = 0.1

            var optimalResolutionDifference = Double.MAX_VALUE
            var optimalResolution: android.util.Size? = null

            // Example: a 1920x1080 view gives about 1.78; 1920x1080 (height gap 0) beats 1280x720
            // (gap 360), and 640x480 (ratio 1.33) is excluded.
            resolutions.forEach { size ->
                val aspectRatio = size.width.toDouble() / size.height.toDouble()

                // With a zero-sized view the target is 0/0 = NaN, the comparison is false, every
                // resolution qualifies, and the smallest height wins.
                if (!(abs(aspectRatio - optimalAspectRatio) > minAspectRatioDifference)) {
                    val resolutionDifference = abs(size.height - viewWidth).toDouble()
                    if (resolutionDifference < optimalResolutionDifference) {
                        optimalResolutionDifference = resolutionDifference
                        optimalResolution = size
                    }
                }
            }

            // The winning size is mapped back to the first quality that reports the same
            // resolution; SD is used when none does.
            return qualities.find { quality -> QualitySelector.getResolution(cameraInfo, quality) == optimalResolution }
                ?: Quality.SD
        } else {
            return Quality.SD
        }
    }

    /**
     * Returns a new VID_<timestamp>.mp4 file in an ExampleApp/Videos folder, or null when external
     * storage is not mounted or the folder cannot be created; the time stamp has one-second
     * resolution.
     */
    private fun getOutputMediaVideoFile(): File? {
        return if (Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED, ignoreCase = true)
        ) {
            val videosDir = File(
                if (AndroidUtils.canWriteExternally()) {
                    requireContext().cacheDir
                } else {
                    requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                },
                "$DEFAULT_SAVE_DIRECTORY/Videos"
            )
            if (!videosDir.exists()) {
                if (!videosDir.mkdirs()) {
                    Log.d("failed to create directory")
                    return null
                }
            }
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
            File(videosDir.path + File.separator + "VID_" + timeStamp + ".mp4")
        } else {
            null
        }
    }

    /**
     * Clears the capture click listener and drops the binding; any binding access after this
     * throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.btnCapture.setOnClickListener(null)
        _binding = null
    }

    /**
     * Adds a focus indicator at the touch point to the root layout, rotated by the orientation
     * compensation minus the current display rotation in degrees.
     */
    private fun animateFocusTarget(target: android.graphics.Point): FocusTargetView {
        val builder = FocusTargetView.Builder(activity, target)
        val focusTarget = builder.build()
        val targetRotation = getRotationCompensation(orientationListener.pendingValue)
        focusTarget.rotation = (targetRotation - OrientationUtils.displayRotationToDegrees(display.rotation)).toFloat()
        binding.typedRoot.addView(focusTarget)
        return focusTarget
    }

    /**
     * Runs a circular reveal from the argument coordinates once the root is first laid out,
     * because the radius needs measured sizes; it does nothing unless both coordinates are
     * present.
     */
    private fun performCircularReveal(viewGroup: ViewGroup) {
        if (requireArguments()[REVEAL_FROM_X_ARG] != null && requireArguments()[REVEAL_FROM_Y_ARG] != null) {
            val res = this
            viewGroup.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // Removing the listener first makes the reveal run once, not on every later
                    // layout change.
                    view.removeOnLayoutChangeListener(this)

                    // The radius is the view's diagonal, which reaches every corner from any
                    // origin inside it; a 1080x1920 view gives sqrt(1080² + 1920²), about 2203.
                    val radiusTo = sqrt((viewGroup.measuredWidth * viewGroup.measuredWidth + viewGroup.measuredHeight * viewGroup.measuredHeight).toDouble()).toFloat()
                    val animator = ViewAnimationUtils.createCircularReveal(
                        view,
                        res.arguments!!.getInt(REVEAL_FROM_X_ARG),
                        res.arguments!!.getInt(REVEAL_FROM_Y_ARG),
                        0f,
                        radiusTo
                    )

                    animator.duration = REVEAL_CONCEAL_ANIMATION_DURATION.toLong()
                    animator.interpolator = AccelerateInterpolator()
                    animator.start()
                }
            })
        }
    }

    /**
     * Shrinks the content to a point and dismisses when the animation ends: toward the reveal
     * point when toStartPoint is true (back key), toward the centre after a result. Without both
     * coordinates or without a view it dismisses at once.
     */
    private fun dismissWithAnimation(toStartPoint: Boolean) {
        if (arguments != null && requireArguments()[REVEAL_FROM_X_ARG] != null && requireArguments()[REVEAL_FROM_Y_ARG] != null && view != null) {
            val centerX = if (toStartPoint) requireArguments().getInt(REVEAL_FROM_X_ARG) else requireView().measuredWidth / 2
            val centerY = if (toStartPoint) requireArguments().getInt(REVEAL_FROM_Y_ARG) else requireView().measuredHeight / 2
            val radiusFrom = sqrt((requireView().measuredWidth * requireView().measuredWidth + requireView().measuredHeight * requireView().measuredHeight).toDouble()).toFloat()
            val animator = ViewAnimationUtils.createCircularReveal(view, centerX, centerY, radiusFrom, 0f)
            animator.duration = REVEAL_CONCEAL_ANIMATION_DURATION.toLong()
            animator.interpolator = DecelerateInterpolator()
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    dismiss()
                }
            })
            animator.start()
        } else {
            dismiss()
        }
    }

    /**
     * Starts a visibility animation only on views whose visibility differs from the target, so
     * views that already match are left alone.
     */
    private fun animateViews(visibility: Int, vararg views: View) {
        for (view in views) if (view.visibility != visibility) {
            view.startAnimation(OrientationUtils.visibilityAnimation(view, visibility))
        }
    }

    /**
     * Animates the capture, switch, reject, accept and countdown views to the same absolute
     * rotation over 400 ms.
     */
    private fun rotateViews(rotationToCompensate: Int) {
        with(binding) {
            btnCapture.animate().rotation(rotationToCompensate.toFloat())
                .setDuration(ROTATION_ANIMATION_DURATION.toLong())
                .setInterpolator(rotateInterpolator)
            btnSwitchCameras.animate().rotation(rotationToCompensate.toFloat())
                .setDuration(ROTATION_ANIMATION_DURATION.toLong())
                .setInterpolator(rotateInterpolator)
            btnRejectPreview.animate().rotation(rotationToCompensate.toFloat())
                .setDuration(ROTATION_ANIMATION_DURATION.toLong())
                .setInterpolator(rotateInterpolator)
            btnAcceptPreview.animate().rotation(rotationToCompensate.toFloat())
                .setDuration(ROTATION_ANIMATION_DURATION.toLong())
                .setInterpolator(rotateInterpolator)
            llRecordingCountdown.root.animate().rotation(rotationToCompensate.toFloat())
                .setDuration(ROTATION_ANIMATION_DURATION.toLong())
                .setInterpolator(rotateInterpolator)
        }
    }

    /**
     * Hides the soft keyboard of the hosting activity through AndroidUtils when the view is
     * created.
     */
    private fun hideKeyboard() {
        AndroidUtils.hideKeyboard(activity)
    }
}
