package com.prirero.android.modules.qrscanner

/** The colour of the scanner frame: none while scanning, green or red for the answer to a scan. */
enum class BorderColor {
    None, Red, Green
}
