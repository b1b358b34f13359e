/*
 * Builds the capture screen's view model on a plain activity and drives it against the Backend
 * rule's stub server, with ML Kit barcode scanning and text recognition replaced by shadows. The
 * demo event is activated lazily the first time a view model is made. leads() polls the node's
 * leads list to see what a send stored there. The tests cover a QR card scan, OCR of a card image,
 * which OCR fields are sent, a refused capture, a prefilled header and the order of the tabs.
 */
package com.prirero.android.universalcapture

import android.graphics.BitmapFactory
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.graphics.Color
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.Injection
import app.QrCodeAnalyzer
import com.fasterxml.jackson.databind.JsonNode
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.vision.common.InputImage
import com.prirero.android.attendancescanner.metadata.MetadataParam
import com.prirero.android.attendancescanner.ui.QRScannerTabState
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.functions.ShowUniversalCaptureFunction
import com.prirero.android.universalcapture.ui.UniversalCaptureTab
import com.prirero.android.utils.ObjectMapperFactory
import java.io.File
import java.time.Duration
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import o.ScanNavigation
import o.UniversalCaptureViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import testing.Backend
import testing.QrFrame
import testing.Screen
import testing.ShadowBarcodeScanning
import testing.ShadowTextRecognition

/** The capture screen's view model as the fragment makes it, from showUniversalCapture's parameters. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(
    shadows = [ShadowBarcodeScanning::class, ShadowTextRecognition::class],
    instrumentedPackages = ["com.google.mlkit.vision.barcode", "com.google.mlkit.vision.text"],
)
class UniversalCaptureTest {
    @get:Rule
    val backend = Backend()

    private val http = OkHttpClient()
    /**
     * The card image comes from the test resources and serves both as the QR frame and as the OCR
     * input.
     */
    private val card = File(javaClass.getResource("/testing/card.png")!!.toURI())

    /**
     * Lazy, so activation runs once per test instance, on first use, and also stores the event as
     * the current event.
     */
    private val event: PrireRoEvent by lazy {
        ObjectMapperFactory.getMapper().readValue(http.newCall(
            Request.Builder().url(backend.server.baseUrl() + "activate")
                .post("""{"code":"PRDEMO01"}""".toRequestBody("application/json".toMediaType())).build()
        ).execute().body!!.string(), PrireRoEvent::class.java).also { Injection.provideEventRepository().currentEvent = it }
    }

    private fun viewModel(params: Map<String, Any>): UniversalCaptureViewModel {
        // Read only to trigger activation before the view model is built.
        event
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The parameters go in as a HashMap, so the bundle holds them as one Serializable value
        // under the function's key.
        val args = bundleOf(ShowUniversalCaptureFunction.BUNDLE_PARAMS to HashMap(params))
        // The provider uses the activity as owner and the view model's own factory, which takes
        // the bundled arguments.
        return ViewModelProvider(activity, UniversalCaptureViewModel.Factory(activity, args))[UniversalCaptureViewModel::class.java]
    }

    /** The leads the node stored for the participant, once the send reached it. */
    private fun leads(tries: Int = 50): JsonNode {
        // The participant's auth key is sent in the x-auth-token header; a null key fails the call
        // at once.
        val request = Request.Builder().url("${event.nodeUrl}/api/v1/eid/${event.eid}/leads").header("x-auth-token", event.authKey!!).build()
        // Tries up to tries times with 100 ms of settling between tries, so the default of 50
        // waits about five seconds, and returns the first non-empty answer.
        repeat(tries) {
            val leads = ObjectMapperFactory.getMapper().readTree(http.newCall(request).execute().body!!.string())
            if (leads.size() > 0) return leads
            Screen.settle(100)
        }
        // When no lead arrives in time, an empty array lets callers assert a size of zero.
        return ObjectMapperFactory.getMapper().createArrayNode()
    }

    @Test
    fun aCardsQrCodeRunsTheScanScriptAndTheScannerTakesCodesAgainAfterThreeSeconds() {
        val viewModel = viewModel(mapOf("qr_scanner" to mapOf("enabled" to true, "endpoint" to "actions/scan-lead")))

        // Analyzes the card as a camera frame, with the view model's markError as the error
        // callback.
        QrCodeAnalyzer(QRScannerTabState(canScan = true, scanning = true, borderColor = Color.Transparent), viewModel::markError)
            .analyze(QrFrame(card))
        // single() fails unless exactly one lead was stored.
        val lead = leads().single()
        assertEquals("scan-lead", lead["kind"].asText())
        assertEquals("BADGE-ADA-1815", lead["data"].asText())
        assertEquals("Ada", lead["participant"]["fname"].asText())
        Screen.settle(500)
        // A short idle after settling lets the queued state update land before the items and the
        // error are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(1, viewModel.state.value.items.size)
        // The error is still unhandled right after the scan; it becomes handled only after the
        // three-second wait below, when the scanner takes codes again.
        assertFalse(viewModel.state.value.error!!.handled)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(viewModel.state.value.error!!.handled)
    }

    @Test
    fun aScannedPagesLinesAreTheOcrResult() {
        val viewModel = viewModel(mapOf("qr_scanner" to mapOf("enabled" to true)))

        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication()) // on a device, ML Kit's init provider
        viewModel.processImages(listOf(InputImage.fromBitmap(BitmapFactory.decodeFile(card.path), 0)))
        Screen.settle(1500)

        val result = viewModel.state.value.navigation as ScanNavigation.OcrResult
        // Each line is a pair, and only its text, the second part, is compared.
        assertEquals(listOf("Ada Lovelace", "Analytical Engines", "ada@example.org"), result.lines.map { it.second })
        assertEquals(1, viewModel.state.value.items.size)
        assertFalse(viewModel.state.value.ocrScanner!!.isProcessing)
    }

    @Test
    fun onlyTheFieldsWithAKeyAndAValueAreSentTrimmedToTheOcrEndpoint() {
        val viewModel = viewModel(mapOf("ocr_scanner" to mapOf("enabled" to true, "endpoint" to "actions/scan-bcx")))

        // After trimming, the email value is blank and the last field has no key, so only company
        // is sent, as "Analytical Engines".
        viewModel.addPlaceholder(listOf(
            MetadataParam("company", "Company") to " Analytical Engines ",
            MetadataParam("email", "Email") to " ",
            null to "Ada Lovelace",
        ), MetadataParamField.OCR)

        val lead = leads().single()
        assertEquals("scan-bcx", lead["kind"].asText())
        // Comparing the JSON text also checks that no other key is present.
        assertEquals("""{"company":"Analytical Engines"}""", lead["data"].toString())
    }

    @Test
    fun aRefusedCaptureStopsAtTheErrorNotificationsHiddenAction() {
        val viewModel = viewModel(mapOf("ocr_scanner" to mapOf("enabled" to true, "endpoint" to "actions/scan-bcx")))

        // A single field with a blank value leaves nothing to send.
        viewModel.addPlaceholder(listOf(MetadataParam("email", "Email") to " "), MetadataParamField.OCR)
        Screen.settle(1500)

        // showError builds leads.universal_capture.error's notification, then decodes its broadcast action;
        // the send logs that stop
        val stop = ShadowLog.getLogs().mapNotNull { it.throwable }.last { it is UnsupportedOperationException }
        assertEquals("hidden strings are not decoded", stop.message)
        // One try is enough to confirm that nothing reached the node.
        assertEquals(0, leads(tries = 1).size())
        assertEquals(0, viewModel.state.value.items.size)
    }

    @Test
    fun aPrefilledCapturesHeaderNamesThePersonAndTheAcquisitionTime() {
        // the header's title sits under the key the first commit reads ("")
        val viewModel = viewModel(mapOf("header" to mapOf("" to "Visitor", "fname" to "Ada", "lname" to "Lovelace", "capture_timestamp" to 1700000000)))

        val info = viewModel.state.value.manualInput.captureInfo!!
        // The first and last names come from fname and lname.
        assertEquals("Ada Lovelace", "${info.firstName} ${info.lastName}")
        // The formatted acquisition time must contain the year the test expects; the message shows
        // the full text if it does not.
        assertTrue(info.acquisitionTime, info.acquisitionTime.contains("2023"))
    }

    @Test
    fun theScreenOffersTheEnabledTabsInItsOrder() {
        val viewModel = viewModel(mapOf(
            "ocr_scanner" to mapOf("enabled" to true),
            "qr_scanner" to mapOf("enabled" to true),
        ))

        // The QR tab comes first even though ocr_scanner is listed first in the parameters, so the
        // order is the screen's own and not the map's.
        assertEquals(listOf(UniversalCaptureTab.QrScanner, UniversalCaptureTab.OCRScanner), viewModel.state.value.tabs)
    }
}
