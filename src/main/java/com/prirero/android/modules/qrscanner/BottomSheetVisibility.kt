package com.prirero.android.modules.qrscanner

/** How far the scanner's result sheet is open. */
enum class BottomSheetVisibility {
    HIDDEN, COLLAPSED, EXPANDED
}
