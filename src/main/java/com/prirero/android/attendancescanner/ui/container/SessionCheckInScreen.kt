/*
 * Lays the attendance screen out as a modal sheet over a column holding a tab row and a pager,
 * both driven by one pager state. The sheet always renders the state's current bottomSheetState,
 * so showing it only reveals what the view model already set, and hiding it leaves that state in
 * place. The sheet's action button calls registerPax with the shown pid, and its Close button
 * calls onHideSheet.
 */
package com.prirero.android.attendancescanner.ui.container

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.prirero.android.attendancescanner.ui.BottomSheetState
import com.prirero.android.attendancescanner.ui.CheckInButtonType
import com.prirero.android.attendancescanner.ui.CheckInStatus
import com.prirero.android.attendancescanner.ui.DeniedReason
import com.prirero.android.attendancescanner.ui.SessionCheckInUiState
import common.TrHelper
import kotlinx.coroutines.CoroutineScope

/**
 * The attendance screen: the session's tabs (dashboard, scanner, search) over a pager, and the
 * attendee sheet that shows the answer to a check-in or offers one.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun SessionCheckInContent(
    colors: SessionAttendanceColors,
    bottomSheetState: ModalBottomSheetState,
    screenState: SessionCheckInUiState,
    trHelper: TrHelper,
    scope: CoroutineScope,
    registerPax: (String, CheckInButtonType) -> Unit,
    isDarkContrastMode: Boolean,
    keyboardController: SoftwareKeyboardController?,
    onPaxClicked: (String) -> Unit,
    onQrCodeScanned: (String) -> Unit,
    onSearchTextChanged: (String) -> Unit,
    onHideSheet: () -> Unit,
) {
    // Pages get a State that always holds the latest screen state, not the value captured when
    // their content was created.
    val state = rememberUpdatedState(screenState)
    ModalBottomSheetLayout(
        sheetState = bottomSheetState,
        sheetContent = { AttendeeSheet(screenState.bottomSheetState, colors, trHelper, registerPax, onHideSheet) },
    ) {
        Column(Modifier.fillMaxSize().background(colors.primaryBackground)) {
            val tabs = screenState.tabs
            // The page count is read from tabs, which stay empty until the view model has loaded,
            // so the pager has no pages until then.
            val pagerState = rememberPagerState { tabs.size }
            // CheckInTabsContent returns a composable that is invoked here inside the row; it
            // shares pagerState with the pager below.
            Row(Modifier.fillMaxWidth()) { CheckInTabsContent(tabs, pagerState, this@Column, colors, scope, trHelper, isDarkContrastMode)() }
            // Swiping is off, so the page changes only through the pager state.
            HorizontalPager(pagerState, Modifier.weight(1f), userScrollEnabled = false) { page ->
                CheckInPagerContent(tabs, isDarkContrastMode, pagerState, onPaxClicked, onQrCodeScanned, onSearchTextChanged, state)(this, page)
            }
        }
    }
}

/** The attendee's status or the reason of the denial, their fields, and the action that suits them. */
@Composable
private fun AttendeeSheet(
    sheet: BottomSheetState?,
    colors: SessionAttendanceColors,
    trHelper: TrHelper,
    registerPax: (String, CheckInButtonType) -> Unit,
    onHideSheet: () -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(12.dp)) {
        // Without a sheet state only the profile heading is shown.
        sheet ?: return@Column Text(trHelper.translate("attendance_nav.attendee_profile"))
        val status = sheet.pax.checkInStatus
        // A denial overrides the status: a capacity denial leaves the person not checked in but
        // titles the sheet as denied. The else branch covers not registered and not targeted.
        val title = if (sheet.deniedReason != null) "attendance_nav.error.denied_title" else when (status) {
            CheckInStatus.CheckedIn -> "attendance_nav.checked_in"
            CheckInStatus.NotCheckedIn -> "attendance_nav.not_checked_in"
            CheckInStatus.WalkIn -> "attendance_nav.checked_in_walk_in"
            else -> "attendance_nav.not_registered"
        }
        // Every denial uses the not-registered colour, whatever its reason.
        val titleColor = when {
            sheet.deniedReason != null -> colors.notRegistered
            status == CheckInStatus.CheckedIn -> colors.checkedIn
            status == CheckInStatus.NotCheckedIn -> colors.notCheckedIn
            status == CheckInStatus.WalkIn -> colors.walkIn
            else -> colors.notRegistered
        }
        Text(trHelper.translate(title), Modifier.padding(bottom = 16.dp), color = titleColor, fontWeight = FontWeight.Bold)
        sheet.deniedReason?.let { reason ->
            val key = when (reason) {
                DeniedReason.CapacityReached -> "attendance_nav.error.denied_capacity"
                DeniedReason.NotTargeted -> "attendance_nav.error.denied_not_targeted"
                DeniedReason.NotRegistered -> "attendance_nav.error.denied_not_registered"
            }
            Text(trHelper.translate(key), Modifier.padding(bottom = 16.dp), color = colors.notRegistered)
        }
        // Each field shows its label in bold above its value.
        sheet.pax.displayData.forEach { param ->
            Text(param.keyName, color = colors.primaryText, fontWeight = FontWeight.Bold)
            Text(param.value, Modifier.padding(bottom = 16.dp), color = colors.primaryText)
        }
        // Shown only when the view model offered an action; the tap sends the shown person's pid
        // with that action.
        sheet.buttonType?.let { type ->
            // Off while the check-in is sent, so a second one cannot start before it is answered.
            Button(
                onClick = { registerPax(sheet.pax.pid, type) },
                enabled = !sheet.loading,
                colors = ButtonDefaults.buttonColors(colors.eventPrimary, colors.onEventPrimary),
            ) {
                val label = when (type) {
                    CheckInButtonType.CheckIn -> "attendance_nav.check_in_attendee"
                    CheckInButtonType.WalkIn -> "attendance_nav.register_and_check_in"
                }
                Text(trHelper.translate(label), color = colors.onEventPrimary)
            }
        }
        // Always shown, even while a check-in is being sent.
        Button(onClick = onHideSheet) { Text(trHelper.translateStatic("Close")) }
    }
}
