/*
 * Builds a ScannerViewModel on the app's repository, script executor and connectivity holder,
 * using a nav doc made from a map and an event activated through the Backend rule's server. Tests
 * drive it with scan events, with camera frames fed through shadows, or by attaching its fragments
 * to a bare FragmentActivity. Each scan is awaited by idling the main looper while the state
 * reports loading. Results are read from the state, the fragments' views and the scans the server
 * received. After each test the camera shadow is removed and the repository's event field is
 * cleared by reflection.
 */
package o

import android.content.Context
import android.net.ConnectivityManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.prirero.android.R
import com.prirero.android.modules.qrscanner.ScannerOverlayFragment
import org.robolectric.Robolectric
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.ConfigService
import app.Injection
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.modules.qrscanner.BorderColor
import com.prirero.android.modules.qrscanner.BottomSheetVisibility
import com.prirero.android.utils.ObjectMapperFactory
import common.PrireRoRepository
import core.ConnectivityHolder
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.prirero.android.modules.qrscanner.ScannerCameraFragment
import com.prirero.android.modules.qrscanner.ScannerQrFragment
import com.prirero.android.modules.qrscanner.ScannerScreen
import android.widget.ImageView
import android.widget.TextView
import android.view.ViewGroup
import androidx.core.os.bundleOf
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.prirero.android.lock.event.view.LockBottomSheet
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.makeramen.roundedimageview.RoundedDrawable
import java.time.Duration
import testing.Backend
import testing.CoroutineStops
import testing.QrFrame
import testing.ShadowBarcodeScanning
import testing.ShadowCameraDevice
import testing.ShadowImageAnalysis
import testing.ShadowProcessCameraProvider

/** The QR scanner nav's view model: a scanned code goes to the event's scan script, whose answer fills the result sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowImageAnalysis::class, ShadowCameraDevice::class, ShadowProcessCameraProvider::class, ShadowBarcodeScanning::class],
    instrumentedPackages = ["androidx.camera.core", "androidx.camera.lifecycle", "com.google.mlkit.vision.barcode"]
)
class ScannerViewModelTest {
    @get:Rule val backend = Backend()
    @get:Rule val stops = CoroutineStops()

    @After fun forgetEvent() {
        ShadowCameraDevice.remove()
        common.EventRepository::class.java.getField("event").set(Injection.provideEventRepository(), null)
    }

    /**
     * Extra pairs are spread after the defaults, so a key such as qr adds to the nav doc, and a
     * repeated key would override its default value.
     */
    private fun scanner(vararg doc: Pair<String, Any>): ScannerViewModel {
        val answer = OkHttpClient().newCall(
            Request.Builder().url(backend.server.baseUrl() + "activate")
                .post("""{"code":"PRDEMO01"}""".toRequestBody("application/json".toMediaType())).build()
        ).execute().body!!.string()
        // Marking the event active and inserting it before setting currentEvent gives the view
        // model an active event both in the database and in memory.
        val event = ObjectMapperFactory.getMapper().readValue(answer, PrireRoEvent::class.java).apply { activeEvent = true }
        runBlocking { Injection.prireRoDB.dao().insertDBEvent(event) }
        Injection.provideEventRepository().currentEvent = event
        // Jackson's convertValue maps the plain map onto NavDoc, with the scan action pointing at
        // the qr-scanner/scan script path.
        val doc = ObjectMapperFactory.getMapper().convertValue(
            mapOf("_id" to "scan", "navtype" to "scanner_nav", "actions" to mapOf("scan" to mapOf("path" to "qr-scanner/scan")), *doc), NavDoc::class.java
        )
        val app = ApplicationProvider.getApplicationContext<Context>()
        // The view model reads its nav doc from the SavedStateHandle key nav_doc.
        val vm = ScannerViewModel(
            PrireRoRepository(Injection.retrofit.create(ConfigService::class.java), Injection.prireRoDB), Injection.appScriptsExecutor,
            ConnectionStateProvider(ConnectivityHolder(app.getSystemService(ConnectivityManager::class.java)!!)), SavedStateHandle(mapOf("nav_doc" to doc))
        )
        return vm
    }

    /**
     * Sends the code and waits up to five seconds while the state reports loading. It then idles
     * once more so that updates posted as loading ends are applied before the state is read.
     */
    private fun scan(vm: ScannerViewModel, code: String): ScannerState {
        vm.onEvent(ScannerEvent.ScanData(code))
        val end = System.currentTimeMillis() + 5000
        while (vm.state.value.isLoading && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return vm.state.value
    }

    @Test
    fun `a scanned badge is posted to the scan script and its card shows in the collapsed sheet with a green frame`() {
        val vm = scanner()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the overlay at once, so its views exist when the scan result arrives.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ScannerOverlayFragment().apply { withViewModel(vm) }).commitNow()
        val state = scan(vm, "BADGE-GRACE-1906")
        assertEquals(BorderColor.Green, state.borderColor)
        // The top border's background must be the same green that the state reports, which shows
        // the fragment renders borderColor.
        assertEquals(Color.parseColor("#34C759"), (activity.findViewById<View>(R.id.topQrBorder)!!.background as ColorDrawable).color)
        assertEquals(BottomSheetVisibility.COLLAPSED, state.sheetVisibility)
        // The answer shows in the result sheet, whose header card draws its text element: the name.
        val sheet = LockBottomSheet().apply { arguments = bundleOf(LockBottomSheet.EXTRA_SCAN_RESULT to vm.scanResults.replayCache.last()) }
        sheet.show(activity.supportFragmentManager, "scan")
        shadowOf(Looper.getMainLooper()).idle()
        val card = sheet.dialog!!.findViewById<ViewGroup>(R.id.header)!!.findViewById<ViewGroup>(R.id.blockCardLayout)!!
        assertEquals("Grace Hopper", (card.getChildAt(0) as TextView).text.toString())
        // It opens collapsed to the card's height.
        val behavior = BottomSheetBehavior.from(sheet.dialog!!.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!)
        // Comparing state and peek height as one pair reports both in a single failure. The peek
        // height must equal the height of the card's parent.
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED to (card.parent as View).height, behavior.state to behavior.peekHeight)
    }

    @Test
    fun `the camera's frame of a badge is decoded and posted, but not in the camera's first second, and answered in the sheet`() {
        val vm = scanner()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The permission is granted and the camera shadow installed before the fragment attaches,
        // so it can bind its analyzer.
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.CAMERA)
        ShadowCameraDevice.install()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ScannerCameraFragment().apply { withViewModel(vm) }).commitNow()
        // A code is taken only a second after the camera came on.
        shadowOf(Looper.getMainLooper()).idle()
        val early = QrFrame("BADGE-GRACE-1906")
        assertTrue("the camera screen bound no analyzer", ShadowImageAnalysis.feed(early))
        // Waits until the analyzer closes the early frame, which shows the frame was handled,
        // before checking that nothing was posted.
        while (!early.closed) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(emptyList<String>(), backend.server.scans())
        // Advancing the looper clock by 1.1 seconds passes the one-second hold after the camera
        // came on, so the next frame is taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertTrue("the camera screen bound no analyzer", ShadowImageAnalysis.feed(QrFrame("BADGE-GRACE-1906")))
        val end = System.currentTimeMillis() + 5000
        // A green border marks a matched answer, and this loop waits up to five seconds for it.
        while (vm.state.value.borderColor != BorderColor.Green && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf("BADGE-GRACE-1906"), backend.server.scans())
        assertEquals(BottomSheetVisibility.COLLAPSED, vm.state.value.sheetVisibility)
    }

    /** The code the QR tab draws for [vm], read back from its picture. */
    private fun qrShown(vm: ScannerViewModel): String {
        // Each call attaches the QR tab to a new activity and idles the looper so that the bitmap
        // is drawn before it is read.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ScannerQrFragment().apply { withViewModel(vm) }).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val qr = (activity.findViewById<ImageView>(R.id.qrContainer)!!.drawable as RoundedDrawable).sourceBitmap
        // getPixels fills one ARGB int per pixel, row by row, in the layout RGBLuminanceSource
        // expects.
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        // PURE_BARCODE tells ZXing that the picture holds only the code, so it need not search the
        // image for one.
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels))), mapOf(DecodeHintType.PURE_BARCODE to true)).text
    }

    @Test
    fun `the QR tab draws the nav doc's code, which reads back as that code`() {
        assertEquals("DB1906-GRACE", qrShown(scanner("qr" to "DB1906-GRACE")))
    }

    @Test
    fun `a code too long for a QR leaves the QR tab empty`() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Eight thousand characters is more than any QR code can hold, so encoding fails and the
        // image view is left with no drawable.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ScannerQrFragment().apply { withViewModel(scanner("qr" to "X".repeat(8000))) }).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, activity.findViewById<ImageView>(R.id.qrContainer)!!.drawable)
    }

    @Test
    fun `offline, only the QR tab shows, with the code built from the event`() {
        // Clearing the active network before the view model is built makes its connection state
        // start offline.
        shadowOf(ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val vm = scanner("qr" to "DB1906-GRACE")
        assertEquals(listOf(ScannerScreen.QR), vm.state.value.tabs)
        val event = Injection.provideEventRepository().currentEvent!!
        // The tab's avatar then stops where app.ImageLoader resolves its URL through a hidden class lookup
        stops.expect("setQrAvatar")
        // Offline, the code is DB followed by the event's pid, a dash and its privateKey. The nav
        // doc's own qr value is not used.
        assertEquals("DB${event.pid}-${event.privateKey}", qrShown(vm))
    }

    @Test
    fun `an unknown code frames red, and the shown code is not sent again until the sheet is dismissed`() {
        val vm = scanner()
        // A code the server does not recognise gives a red frame.
        assertEquals(BorderColor.Red, scan(vm, "NOT-A-BADGE").borderColor)
        // The same code, scanned while its result sheet is still shown, is not posted again, so
        // the server still holds one scan.
        scan(vm, "NOT-A-BADGE")
        assertEquals(listOf("NOT-A-BADGE"), backend.server.scans())
        // Dismissing the sheet hides it and lets the same code be sent once more.
        vm.onEvent(ScannerEvent.DismissSheet)
        assertEquals(BottomSheetVisibility.HIDDEN, vm.state.value.sheetVisibility)
        scan(vm, "NOT-A-BADGE")
        assertEquals(listOf("NOT-A-BADGE", "NOT-A-BADGE"), backend.server.scans())
    }
}
