package common

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import com.prirero.android.helpers.ThemeHelper

/** The brand's bar colour and the colour drawn on it. */
data class BrandingColor(val primary: Color, val onPrimary: Color)

/** Taken from the theme's navigation bar unless a screen provides other colours. */
val LocalBrandingColor = staticCompositionLocalOf {
    ThemeHelper.getInstance().run { BrandingColor(Color(navigationBarBackgroundColor()), Color(navigationTitleColor())) }
}
