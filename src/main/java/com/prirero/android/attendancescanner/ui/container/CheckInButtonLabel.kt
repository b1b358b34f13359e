/*
 * Renders the centered label of a check-in button inside a row. It picks a translated string by
 * button type and draws it in the event's on-primary color.
 */
package com.prirero.android.attendancescanner.ui.container

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.text.style.TextAlign
import common.TrHelper as Translations
import com.prirero.android.attendancescanner.ui.CheckInButtonType

@Composable
internal fun RowScope.CheckInButtonLabel(
    buttonType: CheckInButtonType,
    translations: Translations,
    localColors: SessionAttendanceColors,
) {
    // With no else branch, this when covers every CheckInButtonType value, so a new button type
    // will not compile until it gets its own translation key here.
    val label = when (buttonType) {
        CheckInButtonType.CheckIn -> translations["attendance_nav.check_in_attendee"]
        CheckInButtonType.WalkIn -> translations["attendance_nav.register_and_check_in"]
    }
    // Full width with only vertical padding lets the centered alignment span the whole row.
    Text(
        text = label,
        modifier = Modifier.fillMaxWidth().padding(
            horizontal = 0.dp,
            vertical = 4.dp,
        ),
        color = localColors.onEventPrimary,
        textAlign = TextAlign.Center,
    )
}
