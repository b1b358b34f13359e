/*
 * Enumerates three session scanner tabs, each pairing a dotted title string with a drawable icon
 * resource; declaration order fixes each entry's ordinal.
 */
package com.prirero.android.attendancescanner.ui

import androidx.annotation.DrawableRes
import com.prirero.android.R

internal enum class SessionScannerTab(
    val title: String, @DrawableRes val resourceId: Int
) {
    Dashboard("attendance_nav.dashboard", R.drawable.session_attendance_dashboard),
    QrScanner("attendance_nav.scanner", R.drawable.session_attendance_qr_scan),
    Search("attendance_nav.search", R.drawable.session_attendance_tab_search)
}
