/*
 * Hosts a Compose check-in screen inside a navigation fragment. The fragment builds a ComposeView
 * whose content collects the view model's screen state, turns queued events into bottom-sheet show
 * and hide calls, and sends back presses to the sheet before the back stack. View-model methods
 * are remembered as callbacks and passed, with the chosen colour set, into SessionCheckInContent,
 * and the colours are also provided through a composition local. ComposableForTab picks the body
 * for each pager tab, and the local's default holds unspecified colours until a provider supplies
 * real ones.
 */
package com.prirero.android.attendancescanner.ui.container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.prirero.android.attendancescanner.ui.SessionCheckInEvent
import com.prirero.android.attendancescanner.ui.SessionCheckInViewModel
import com.prirero.android.fragments.utils.NavFrg
import com.prirero.android.helpers.ContrastModeHelper
import com.prirero.android.models.navdoc.BlocksListNavDoc
import kotlinx.coroutines.launch
import o.LocalContrastModeHelper as LocalContrastMode
import common.LocalTrHelper as LocalButtonTintMode
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import com.prirero.android.attendancescanner.ui.DashboardTab
import com.prirero.android.attendancescanner.ui.SearchTab
import com.prirero.android.attendancescanner.ui.SessionCheckInUiState
import com.prirero.android.attendancescanner.ui.SessionScannerTab
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.graphics.Color
import o.CheckInContent as QRScannerTab

class SessionCheckInFragment : NavFrg<BlocksListNavDoc>() {

  /**
   * Scoped to the fragment through viewModels, so the same instance outlives view recreation; the
   * factory builds it from the fragment and its arguments bundle.
   */
  internal val viewModel: SessionCheckInViewModel by viewModels {
    SessionCheckInViewModel.Factory(this, arguments)
  }

  @OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    return ComposeView(requireContext()).apply {
      // Ties the composition to the fragment's view lifecycle rather than the fragment's, so it is
      // disposed when the view is destroyed and rebuilt with the next view.
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent {
        // Only the Dark appearance selects the dark colours; any other appearance value gets the
        // light set.
        val isDarkContrastMode = LocalContrastMode.current.appearance == ContrastModeHelper.Appearance.Dark
        val tintMode = LocalButtonTintMode.current
        val scope = rememberCoroutineScope()
        val screenState by viewModel.screenState.collectAsState()
        val colors = when (isDarkContrastMode) {
          true -> SessionAttendanceColors.dark()
          else -> SessionAttendanceColors.light()
        }
        // Remembering method references keyed on the view model keeps the same lambda instances
        // across recompositions, so children do not see new callbacks on every pass.
        val queryProvider: (String) -> Unit = remember(viewModel) { viewModel::searchTextChanged }
        val qrCodeScannedProvider: (String) -> Unit = remember(viewModel) { viewModel::qrCodeScanned }
        val paxClickedProvider = remember(viewModel) { viewModel::paxClicked }
        val registerPax = remember(viewModel) { viewModel::registerPax }
        // With skipHalfExpanded the sheet moves straight between hidden and fully expanded.
        val bottomSheetState = rememberModalBottomSheetState(
          initialValue = ModalBottomSheetValue.Hidden,
          skipHalfExpanded = true
        )

        // Only the first queued event is acted on in this pass; it is then reported consumed by
        // its id, so a later state without it lets the next event be handled in order.
        screenState.events.firstOrNull()?.let { event ->
          when (event) {
            is SessionCheckInEvent.ShowBottomSheet -> scope.launch { bottomSheetState.show() }
            is SessionCheckInEvent.HideBottomSheet -> scope.launch { bottomSheetState.hide() }
          }
          viewModel.onEventConsumed(event.id)
        }

        val keyboardController = LocalSoftwareKeyboardController.current
        // Closes the bottom sheet first; only leaves the screen when no sheet is shown.
        val onHandleBackPressed: () -> Unit = {
          keyboardController?.hide()
          if (bottomSheetState.isVisible) {
            scope.launch { bottomSheetState.hide() }
          } else {
            parentFragmentManager.popBackStack()
          }
        }
        // Added once, bound to the view lifecycle, and removed when the composition leaves;
        // enabled from the start, it takes back presses ahead of the activity's default.
        DisposableEffect(Unit) {
          // Keyed on Unit, the callback keeps the handler from the first composition; this works
          // because the sheet state and scope it reads are remembered and stay the same objects.
          val callback = requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            true,
          ) { onHandleBackPressed() }
          onDispose { callback.remove() }
        }

        // The colours go both into the local and as an argument, so nested composables can read
        // them without having them passed down.
        CompositionLocalProvider(LocalSessionAttendanceColors provides colors) {
          SessionCheckInContent(
            colors,
            bottomSheetState,
            screenState,
            tintMode,
            scope,
            registerPax,
            isDarkContrastMode,
            keyboardController,
            paxClickedProvider,
            qrCodeScannedProvider,
            queryProvider,
            { scope.launch { bottomSheetState.hide() } },
          )
        }
      }
    }
  }
}

/**
 * Maps one pager tab to its content; any tab value not listed renders nothing.
 */
@Composable
internal fun ComposableForTab(
    tab: SessionScannerTab,
    state: SessionCheckInUiState,
    isInDarkMode: Boolean,
    pagerState: PagerState,
    onPaxClicked: (String) -> Unit,
    onQRCodeScanned: (String) -> Unit,
    onSearchTextChanged: (String) -> Unit
) {
    when (tab) {
        SessionScannerTab.Dashboard -> DashboardTab(state.dashboardTabState, isInDarkMode, onPaxClicked)
        SessionScannerTab.QrScanner -> {
            val currentPage = pagerState.currentPage
            // Scanning depends on the pager resting on page index 1, not on which tab this call is
            // rendering.
            val isQrScanningEnabled = currentPage == 1

            // Prefer the room capacity, fall back to the expected attendees when it is not set
            val roomCapacity = state.dashboardTabState
                ?.roomCapacity
                ?.takeIf { it > 0 }
                ?: state.dashboardTabState?.expectedAttendees?.takeIf { it > 0 }

            // Without a dashboard state the checked-in count is 0; for example capacity 0 with 40
            // expected attendees passes 40, and when neither is positive 0 is passed.
            QRScannerTab(
                isQrScanningEnabled,
                state.qrScannerTabState,
                state.dashboardTabState?.checkedIn ?: 0,
                roomCapacity ?: 0,
                onQRCodeScanned
            )
        }
        SessionScannerTab.Search -> SearchTab(state.searchTabState, onSearchTextChanged, onPaxClicked)
        else -> Unit
    }
}

/**
 * Being static, reads of this local are not tracked one by one, so providing a different value
 * recomposes the whole provided subtree; the unspecified colours appear only when read outside a
 * provider.
 */
internal val LocalSessionAttendanceColors = staticCompositionLocalOf {
    SessionAttendanceColors(
        eventPrimary = Color.Unspecified,
        onEventPrimary = Color.Unspecified,
        toolbar = Color.Unspecified,
        onToolbar = Color.Unspecified,
        primaryBackground = Color.Unspecified,
        secondaryBackground = Color.Unspecified,
        primaryText = Color.Unspecified,
        secondaryText = Color.Unspecified,
        dividerColor = Color.Unspecified
    )
}
