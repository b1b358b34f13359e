/*
 * Hosts a document-capture screen built in Compose inside a fragment, and passes scanner results
 * and user actions to UniversalCaptureViewModel. A registered launcher starts the scanner activity
 * from an IntentSender that ScannerContent supplies. On success it turns the returned page images
 * into InputImage objects for the view model. The composition collects the view model state and
 * handles one queued event per composition. It also drives the bottom sheet and routes the system
 * back press through that sheet before finishing the activity.
 */
package com.prirero.android.universalcapture.ui.container

import android.app.Activity
import android.content.IntentSender
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult
import com.prirero.android.fragments.utils.NavFrg
import com.prirero.android.helpers.ContrastModeHelper
import com.prirero.android.models.navdoc.BlocksListNavDoc
import kotlinx.coroutines.launch
import o.CaptureTheme
import o.LocalCaptureTheme
import o.LocalContrastModeHelper
import o.LocalThemeSettings
import o.UniversalCaptureEvent
import o.UniversalCaptureViewModel
import o.rememberCaptureController

class UniversalCaptureFragment : NavFrg<BlocksListNavDoc>() {
    /**
     * The factory receives this fragment and its arguments, and viewModels scopes the instance to
     * this fragment's lifecycle.
     */
    internal val viewModel: UniversalCaptureViewModel by viewModels {
        UniversalCaptureViewModel.Factory(this, arguments)
    }
    /**
     * Registration happens during field initialization, before the fragment is created, which is
     * the point at which result launchers must be registered.
     */
    internal val scannerLauncher: ActivityResultLauncher<IntentSenderRequest> = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A null parse result, or a null page list, ends handling without calling the view
            // model.
            GmsDocumentScanningResult.fromActivityResultIntent(result.data)?.let { scanResult ->
                val pages = scanResult.pages
                if (pages != null) {
                    // pages that can't be loaded are skipped
                    val inputImages = pages.mapNotNull { page ->
                        runCatching {
                            // A null context while detached yields null, which mapNotNull drops
                            // just like a page whose load throws. For example, three pages with
                            // one failing load pass two images on.
                            context?.let { InputImage.fromFilePath(it, page.imageUri) }
                        }.getOrNull()
                    }
                    // If every page fails to load, processImages still receives an empty list.
                    viewModel.processImages(inputImages)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering releases the launcher's callback, so the launcher must not be launched
        // after this point.
        scannerLauncher.unregister()
    }

    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed when the view leaves the window or is released from a
            // pool, not when the fragment's lifecycle ends.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent {
                val isDark = LocalContrastModeHelper.current.appearance == ContrastModeHelper.Appearance.Dark
                val themeSettings = LocalThemeSettings.current
                val coroutineScope = rememberCoroutineScope()
                val uiState by viewModel.state.collectAsState()
                // Any appearance other than Dark gets the light theme.
                val directives = if (isDark) CaptureTheme.dark() else CaptureTheme.light()
                // Keying remember on viewModel keeps the same lambda instance across
                // recompositions, and the scanned code is forwarded to markError.
                val onQrCodeScanned = remember(viewModel) {
                    { code: String -> viewModel.markError(code) }
                }
                val onStartScanner = remember(viewModel) {
                    { intentSender: IntentSender ->
                        scannerLauncher.launch(IntentSenderRequest.Builder(intentSender).build())
                    }
                }
                val bottomSheetState = rememberBottomSheetState(
                    BottomSheetValue.Collapsed,
                    confirmStateChange = { it == BottomSheetValue.Collapsed || uiState.items.isNotEmpty() },
                )
                val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
                    bottomSheetState = bottomSheetState,
                )

                // Only the head of the event list is handled in each composition, and its id is
                // reported back whether or not the event type matched a branch.
                uiState.events.firstOrNull()?.also { event ->
                    when (event) {
                        is UniversalCaptureEvent.Open -> {
                            coroutineScope.launch {
                                bottomSheetScaffoldState.bottomSheetState.collapse()
                            }
                        }
                        is UniversalCaptureEvent.Close -> {
                            coroutineScope.launch {
                                bottomSheetScaffoldState.bottomSheetState.expand()
                            }
                        }
                        else -> {}
                    }
                    viewModel.onEventConsumed(event.id)
                }
                val captureController = rememberCaptureController()
                // attach runs once for each controller instance and runs again only if
                // rememberCaptureController hands back a different object.
                LaunchedEffect(captureController) {
                    viewModel.attach(captureController)
                }
                val onBackPressed: () -> Unit = {
                    // if the bottom sheet is open, close it, otherwise finish the activity
                    if (bottomSheetScaffoldState.bottomSheetState.currentValue != BottomSheetValue.Collapsed) {
                        coroutineScope.launch {
                            bottomSheetScaffoldState.bottomSheetState.collapse()
                        }
                    } else {
                        requireActivity().finish()
                    }
                }
                DisposableEffect(Unit) {
                    // Tying the callback to viewLifecycleOwner and removing it in onDispose keeps
                    // a second callback from stacking up when the view is recreated.
                    val backCallback = requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) {
                        onBackPressed()
                    }
                    onDispose { backCallback.remove() }
                }
                // The accent color serves as both the selection handle color and the selection
                // background.
                val textSelectionColors = TextSelectionColors(directives.accentColor, directives.accentColor)
                // derivedStateOf reads uiState through its delegate, so readers of peekHeight
                // update only when that field's value changes.
                val peekHeight by remember { derivedStateOf { uiState.peekHeight } }
                val items = uiState.items
                CompositionLocalProvider(
                    LocalCaptureTheme provides directives,
                    LocalTextSelectionColors provides textSelectionColors,
                ) {
                    ScannerContent(
                        bottomSheetScaffoldState,
                        peekHeight,
                        coroutineScope,
                        directives,
                        items,
                        onQrCodeScanned,
                        onStartScanner,
                        captureController,
                        isDark,
                        themeSettings,
                    )
                }
            }
        }
}
