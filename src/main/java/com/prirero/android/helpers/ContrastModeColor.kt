package com.prirero.android.helpers

/**
 * The colour slots of a contrast mode (ContrastModeHelper loads one colour per slot); views name the
 * slot they draw with, and the slot's colour replaces the theme's while a contrast mode is on.
 */
enum class ContrastModeColor {
    Primary,
    Foreground1,
    Foreground2,
    Background1,
    Background2,
    Background3,
    Background4,
    Background5
}
