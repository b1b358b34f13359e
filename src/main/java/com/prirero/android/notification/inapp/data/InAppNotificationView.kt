package com.prirero.android.notification.inapp.data

import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** The in-app banner's sheet: its layout (whose views carry the banner's tags) and the behaviour that moves it. */
class InAppNotificationView(
    val bottomSheetLayout: ViewGroup,
    val bottomSheetBehavior: BottomSheetBehavior<*>
)
