package com.prirero.android.modules.qrscanner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.CameraSelector
import androidx.camera.core.impl.ImageAnalysisConfig
import androidx.camera.core.impl.ImageOutputConfig
import androidx.camera.core.impl.LensFacingCameraFilter
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.coroutineScope
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.prirero.android.R
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.Injection as Localization
import common.Logger
import o.MobileSegmentPaddingCompanion as PermissionDialogs
import o.PermissionHelper
import o.ScannerEvent
import o.ScannerViewModel

/**
 * Fragment that shows the back camera preview and scans frames for QR codes, binding the camera
 * only while the view model's scanSelected flow says the scan screen is selected and forwarding
 * decoded text as ScanData events.
 */
class ScannerCameraFragment : Fragment() {

    private var previewView: PreviewView? = null
    private var cameraProvider: ProcessCameraProvider? = null
    private var cameraSelector: CameraSelector? = null
    private var previewUseCase: Preview? = null
    private var analysisUseCase: ImageAnalysis? = null
    /**
     * Holds the most recent pause started by startDelayJob; while it is active, decoded barcodes
     * are dropped.
     */
    private var delayJob: Job? = null

    private val options = BarcodeScannerOptions.Builder()
        .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
        .build()
    /**
     * Closed in onDestroy, so a destroyed fragment instance cannot scan again.
     */
    private val barcodeScanner = BarcodeScanning.getClient(options)
    /**
     * One thread runs the analyzer callback, so frames are handed over one at a time.
     */
    private val analysisExecutor = Executors.newSingleThreadExecutor()

    /**
     * Stays null when onCreate returns early, so every later launch call on it does nothing.
     */
    private var cameraPermissionRequest: ActivityResultLauncher<String>? = null

    private var viewModel: ScannerViewModel? = null

    init {
        // Built at construction so that both use cases are bound with the same selector, which
        // keeps only back-facing lenses.
        val cameraSelectorBuilder = CameraSelector.Builder()
            .addCameraFilter(LensFacingCameraFilter(CameraSelector.LENS_FACING_BACK))
        cameraSelector = cameraSelectorBuilder.build()
    }

    /**
     * Must be called before onCreate, because the tab check and both flow collectors read
     * viewModel and skip their work while it is null.
     */
    fun withViewModel(viewModelIn: ScannerViewModel){
        viewModel = viewModelIn
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no view model the chain yields null, null == false is false, and the launcher is
        // still registered; only a state whose tabs lack Scan skips registration.
        if (viewModel?.state?.value?.tabs?.contains(ScannerScreen.Scan) == false) {
            return
        }

        // Registered in onCreate because activity result launchers must be registered before the
        // fragment is started.
        cameraPermissionRequest = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                bindCameraUseCases()
            } else {
                Toast.makeText(activity, Localization.provideTrHelper().translate("camera_nav.no_access"), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_scanner_camera, container, false)
        previewView = rootView.findViewById(R.id.cameraPreviewView)

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every emission, true or false, restarts the one-second pause, so frames decoded just
        // after a switch are not reported.
        viewModel?.scanSelected
            ?.onEach {
                startDelayJob()
            }
            ?.launchIn(viewLifecycleOwner.lifecycle.coroutineScope)

        viewModel?.scanSelected?.onEach {
            // The same camera provider is reused across switches; unbindAll stops preview and
            // analysis until scanSelected emits true again.
            if (it) prepareCameraProvider() else cameraProvider?.unbindAll()
        }?.launchIn(viewLifecycleOwner.lifecycle.coroutineScope)
    }

    /**
     * The first call fetches the provider asynchronously and asks for permission on the main
     * thread once it arrives; later calls reuse the cached provider. If the fetch fails, the error
     * is logged and the provider stays null, so the next call tries again.
     */
    fun prepareCameraProvider() {
        if (cameraProvider == null) {
            val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
            cameraProviderFuture.addListener({
                try {
                    cameraProvider = cameraProviderFuture.get()
                    cameraProvider?.let {
                        requestCameraPermission()
                        return@addListener
                    }
                } catch (e: ExecutionException) {
                    Logger.error("Unhandled exception", e)
                } catch (e: InterruptedException) {
                    Logger.error("Unhandled exception", e)
                }
            }, ContextCompat.getMainExecutor(requireContext()))
        } else {
            requestCameraPermission()
        }
    }

    /**
     * The screen is kept on only while the fragment is resumed.
     */
    override fun onResume() {
        super.onResume()
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPause() {
        super.onPause()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Both the executor and the scanner are final fields, so after this the fragment cannot be
     * bound again.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel = null
        cameraPermissionRequest?.unregister()
        cameraPermissionRequest = null
        analysisExecutor.shutdown()
        barcodeScanner.close()
    }

    /**
     * When the rationale dialog is shown, the request is left to its Continue button; otherwise
     * the system request is launched directly. If the permission is already granted, the contract
     * reports success without showing any UI, and bindCameraUseCases runs.
     */
    private fun requestCameraPermission() {
        if (showPrePermissionRequestDialog().not()) {
            cameraPermissionRequest?.launch(android.Manifest.permission.CAMERA)
        }
    }

    /**
     * Returns true only when the dialog was shown, meaning the permission request is deferred;
     * Cancel dismisses the dialog without launching any request.
     */
    private fun showPrePermissionRequestDialog(): Boolean {
        if (PermissionDialogs.isFlaggedSource() && PermissionHelper.hasPermission(android.Manifest.permission.CAMERA).not()) {
            AlertDialog.Builder(requireContext(), R.style.CustomDialogTheme)
                .setTitle(PermissionDialogs.PermissionMessages.CameraPhoto.title())
                .setPositiveButton(Localization.provideTrHelper().translate("general.continue")) { _, _ ->
                    cameraPermissionRequest?.launch(android.Manifest.permission.CAMERA)
                }
                .setNegativeButton(Localization.provideTrHelper().translate("general.cancel"), null)
                .setMessage(PermissionDialogs.PermissionMessages.CameraPhoto.rationale())
                .create()
                .show()
            return true
        } else {
            return false
        }
    }

    private fun bindCameraUseCases() {
        bindPreviewUseCase()
        bindAnalysisUseCase()
    }

    /**
     * Both bind methods return early when the provider is missing, so binding only happens after
     * prepareCameraProvider has stored one.
     */
    private fun bindPreviewUseCase() {
        if (cameraProvider == null) {
            return
        }
        // Unbinding the previous preview keeps repeated permission results from stacking several
        // preview use cases on the camera.
        if (previewUseCase != null) {
            cameraProvider!!.unbind(previewUseCase)
        }

        val builder = Preview.Builder()
        // Falls back to ROTATION_0 when the preview view is not yet attached to a display.
        val targetRotation = previewView?.display?.rotation ?: Surface.ROTATION_0
        builder.setTargetRotation(targetRotation)
        previewUseCase = builder.build()
        previewView?.let {
            previewUseCase?.setSurfaceProvider(it.getSurfaceProvider())
        }
        try {
            // Bound to the view lifecycle, so the camera is released when the view is destroyed
            // even without unbindAll. Binding failures are only logged and leave the preview
            // unbound.
            cameraProvider?.bindToLifecycle(viewLifecycleOwner, cameraSelector!!, previewUseCase)
        } catch (illegalStateException: IllegalStateException) {
            Logger.error(illegalStateException.message ?: "IllegalStateException")
        } catch (illegalArgumentException: IllegalArgumentException) {
            Logger.error(illegalArgumentException.message ?: "IllegalArgumentException")
        }
    }

    private fun bindAnalysisUseCase() {
        if (cameraProvider == null) {
            return
        }
        if (analysisUseCase != null) {
            cameraProvider!!.unbind(analysisUseCase)
        }

        val builder = ImageAnalysis.Builder()
        // Only the latest frame is analysed; older ones are dropped
        builder.mutableConfig.insertOption(ImageAnalysisConfig.OPTION_BACKPRESSURE_STRATEGY, ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
        val targetRotation = previewView?.display?.rotation ?: Surface.ROTATION_0
        builder.mutableConfig.insertOption(ImageOutputConfig.OPTION_TARGET_ROTATION, targetRotation)
        analysisUseCase = builder.build()

        val executorService = analysisExecutor
        // The analyzer returns at once while the scanner runs asynchronously. With
        // keep-only-latest, CameraX delivers no new frame until the current proxy is closed, so at
        // most one frame is in flight.
        analysisUseCase?.setAnalyzer(executorService) { imageProxy ->
            processImageProxy(barcodeScanner, imageProxy)
        }

        try {
            cameraProvider?.bindToLifecycle(viewLifecycleOwner, cameraSelector!!, analysisUseCase)
        } catch (e: IllegalStateException) {
            Logger.error(e.message ?: "IllegalStateException")
        } catch (e: IllegalArgumentException) {
            Logger.error(e.message ?: "IllegalArgumentException")
        }
    }

    private fun processImageProxy(barcodeScanner: BarcodeScanner, imageProxy: ImageProxy) {
        // Passing the frame's rotation lets the scanner read codes from a camera that is not
        // upright.
        val inputImage = InputImage.fromMediaImage(imageProxy.image!!, imageProxy.imageInfo.rotationDegrees)

        barcodeScanner.process(inputImage)
            .addOnSuccessListener { barcodes ->
                // Results are ignored while the delay after a state change is running
                if (delayJob?.isActive == true) {
                    return@addOnSuccessListener
                }
                // Only the first code in a frame is reported, and a code without raw text is
                // ignored.
                barcodes.firstOrNull()?.let {
                    it.rawValue?.let {
                        viewModel?.onEvent(ScannerEvent.ScanData(it))
                    }
                }
            }
            .addOnFailureListener { e ->
                Logger.error(e.message ?: e.toString())
            }
            .addOnCompleteListener {
                // Runs after both success and failure; a proxy left open would stop any further
                // frames from reaching the analyzer.
                imageProxy.close()
            }
    }

    private fun startDelayJob() {
        // Launched in the fragment lifecycle scope, not the view one. Each call replaces the
        // reference without cancelling the older job, and only the newest job gates results.
        // Example: scanSelected emits at 0 ms, so codes decoded before 1000 ms are dropped.
        delayJob = lifecycle.coroutineScope.launch {
            delay(DELAY)
        }
    }

    companion object {
        /**
         * Length of the pause in milliseconds, as taken by delay.
         */
        private const val DELAY: Long = 1000
    }
}
