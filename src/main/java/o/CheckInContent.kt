/*
 * Shows a check-in screen that asks for camera permission and, once it is granted, shows a header
 * with the check-in count above a live back-camera preview that scans QR codes. CameraX supplies
 * the camera provider asynchronously: FutureResultRunnable stores it in remembered state on the
 * main thread. The AndroidView update block then unbinds the camera and binds it again with new
 * preview, capture and analysis use cases. Frames are analysed by QrCodeAnalyzer on one remembered
 * background thread, and results go to onResult. ScannerOverlay dims everything outside a square
 * frame whose border colour comes from state.
 */
package o

import android.Manifest
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import com.prirero.android.attendancescanner.ui.QRScannerTabState
import com.prirero.android.attendancescanner.ui.container.LocalSessionAttendanceColors
import java.util.concurrent.Executors
import common.LocalTrHelper as LocalTranslator
import app.QrCodeAnalyzer

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun CheckInContent(
  checkedIn: Boolean,
  state: QRScannerTabState?,
  checkedInCount: Int?,
  totalCount: Int?,
  onResult: (String) -> Unit
) {
  val translator = LocalTranslator.current

  // Returns before any remember call, so when state is null nothing is shown and no camera or
  // executor is set up.
  if (state == null) {
    return
  }

  val permissionState = rememberPermissionState(Manifest.permission.CAMERA)

  val colors = LocalSessionAttendanceColors.current

  // scanner state
  val context = LocalContext.current
  // Stays null until FutureResultRunnable sets it. Because the AndroidView update block reads this
  // value, setting it runs update again, which does the actual binding. It is keyed on context, so
  // a new context starts again from null.
  val cameraProvider = remember(context) { mutableStateOf<ProcessCameraProvider?>(null) }

  // use a separate thread to perform analysis.
  val executor = remember { Executors.newSingleThreadExecutor() }
  // Keyed on the remembered executor, so the thread is shut down only when this composable leaves
  // composition.
  DisposableEffect(executor) {
    onDispose { executor.shutdown() }
  }

  when (permissionState.status) {
    is PermissionStatus.Granted -> {
      Column {
        Column(
          modifier = Modifier
            .background(colors.primaryBackground)
            .fillMaxWidth()
            .padding(16.dp)
        ) {
          Row(modifier = Modifier.padding(bottom = 8.dp)) {
            // For example, 12 checked in of 40 gives "12/40". A null or zero total gives just
            // "12", and a null count is shown as 0.
            val checkedInRatio = if (totalCount == null || totalCount == 0) {
              "${checkedInCount ?: 0}"
            } else {
              "${checkedInCount ?: 0}/$totalCount"
            }

            Text(checkedInRatio, color = colors.primaryText, fontWeight = FontWeight.Bold)

            if (totalCount != null && totalCount != 0) {
              val percentage = checkedInCount?.toFloat() ?: 0.toFloat()
              // With 12 of 40 this yields "30.00" before formatPercentValue. String.format uses
              // the default locale, so the decimal separator may be a comma.
              val percentageValue = String.format("%.2f", percentage / totalCount.toFloat() * 100)
              Text(
                "${translator.translate("attendance_nav.checked_in")} ${formatPercentValue(percentageValue)}%",
                modifier = Modifier.padding(start = 4.dp),
                color = colors.secondaryText
              )
            } else {
              Text(
                translator.translate("attendance_nav.checked_in"),
                modifier = Modifier.padding(start = 4.dp),
                color = colors.secondaryText
              )
            }
          }

          // With 12 of 40 the progress is 0.3. With a null or zero total the denominator is 1, so
          // the value equals checkedInCount itself.
          LinearProgressIndicator(
            // divide by max(totalCount, 1) to make sure division is never by 0
            progress = (checkedInCount?.toFloat() ?: 0.toFloat()) / Integer.max(totalCount ?: 0, 1).toFloat(),
            modifier = Modifier.fillMaxWidth(),
            color = colors.eventPrimary
          )
        }

        Box(modifier = Modifier.fillMaxSize()) {
          // The factory runs when the view is created: it requests the provider and registers the
          // listener on the main executor, then returns a full-size PreviewView.
          AndroidView(
            factory = { ctx ->
              val cameraProviderFuture = ProcessCameraProvider.getInstance(ctx)
              cameraProviderFuture.addListener(
                FutureResultRunnable(cameraProviderFuture, cameraProvider),
                ContextCompat.getMainExecutor(ctx)
              )
              PreviewView(ctx).apply {
                layoutParams = ViewGroup.LayoutParams(
                  ViewGroup.LayoutParams.MATCH_PARENT,
                  ViewGroup.LayoutParams.MATCH_PARENT
                )
              }
            },
            modifier = Modifier.fillMaxSize(),
            update = { previewView ->
              val imageCapture = ImageCapture.Builder().build()
              val imageAnalysis = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
                .apply { setAnalyzer(executor, QrCodeAnalyzer(state, onResult)) }
              val preview = Preview.Builder().build().apply {
                // New use cases are built on every update, so each rebind attaches fresh ones to
                // this view's surface.
                setSurfaceProvider(previewView.surfaceProvider)
              }
              val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

              cameraProvider.value?.unbindAll()
              if (state.canScan && checkedIn) {
                // unbindAll above releases the earlier use cases first, so each update leaves at
                // most one binding. Binding happens only while state.canScan and checkedIn are
                // both true, and both calls are skipped while the provider is still null.
                cameraProvider.value?.bindToLifecycle(
                  context as ComponentActivity,
                  cameraSelector,
                  preview,
                  imageCapture,
                  imageAnalysis
                )
              }
            }
          )

          // Drawn after the AndroidView, so the overlay sits above the preview.
          ScannerOverlay(state.borderColor)

          // No alignment is given, so the spinner sits at the Box's default top-start corner.
          if (state.scanning) {
            CircularProgressIndicator()
          }
        }
      }
    }
    else -> {
      // Covers every status other than Granted.
      Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // determining if we need to show rationnal or not.
        val textToShow = if (permissionState.status.shouldShowRationale) {
          "The camera is important for this app. Please grant the permission."
        } else {
          "Camera permission required for this feature to be available. " +
          "Please grant the permission"
        }
        Text(textToShow, textAlign = TextAlign.Center)
        // Granting permission changes permissionState.status, which recomposes this function into
        // the Granted branch.
        Button(onClick = { permissionState.launchPermissionRequest() }) {
          Text("Request permission")
        }
      }
    }
  }
}

/**
 * Draws a square frame whose side is 60% of the canvas's shorter side. The same offset is used for
 * x and y, so on a 1080x1920 canvas the frame is 648 px wide and placed at (216, 216).
 */
@Composable
fun ScannerOverlay(borderColor: Color) {
  Box(
    modifier = Modifier
      .fillMaxSize()
      .drawWithContent {
        val canvasSize = size.minDimension
        val frameSize = 0.6f * canvasSize
        drawContent()

        // dim the preview on its own layer, then clear the frame area out of it
        val canvas = drawContext.canvas.nativeCanvas
        // The separate layer limits the Clear blend to the dim rectangle, so the hole shows the
        // preview instead of erasing it.
        val checkPoint = canvas.saveLayer(null, null)
        drawRect(Color(0x99000000))
        val innerRadius = 8.dp.toPx()
        val innerOffset = (canvasSize - frameSize) / 2
        drawRoundRect(
          color = Color.Transparent,
          topLeft = Offset(innerOffset, innerOffset),
          size = Size(frameSize, frameSize),
          cornerRadius = CornerRadius(innerRadius, innerRadius),
          blendMode = BlendMode.Clear
        )
        // Restoring composites the dimmed layer, with its cleared hole, over the preview.
        canvas.restoreToCount(checkPoint)

        val cornerRadius = 8.dp.toPx()
        val frameOffset = (canvasSize - frameSize) / 2
        // Drawn after the layer is restored, so the clear step does not erase the border. The
        // stroke is centred on the frame edge, so half of its 4 dp falls outside the hole.
        drawRoundRect(
          color = borderColor,
          topLeft = Offset(frameOffset, frameOffset),
          size = Size(frameSize, frameSize),
          cornerRadius = CornerRadius(cornerRadius, cornerRadius),
          style = Stroke(width = 4.dp.toPx())
        )
      }
  )
}
