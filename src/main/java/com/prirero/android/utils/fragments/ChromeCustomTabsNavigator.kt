package com.prirero.android.utils.fragments

import android.content.ActivityNotFoundException
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import com.prirero.android.R
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ContrastModeHelper
import com.prirero.android.helpers.ThemeHelper
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.core.content.ContextCompat
import o.FeatureFlags
import o.ShortLog

/**
 * Navigator that will launch destinations in a Chrome Custom Tab.
 *
 * **This navigator will never be on the navigation backstack.**
 * It's [popBackStack] function will always return true, regardless of whether the custom tab is open or not.
 *
 * First build a [NavOptions] object and are then able to supply a bundle with the Key [URI_KEY] with the
 * URI to launch as the value. For example:
 *
 * ```
 * private fun openWebView() {
 *     val navigator = findNavController()
 *     val bundle = bundleOf(ChromeCustomTabsNavigator.URI_KEY to Uri.parse(someUri))
 *     val navOptions = NavOptions.Builder()
 *         .setLaunchSingleTop(true)
 *         .build()
 *     navigator.navigate(R.id.webview_destination, bundle, navOptions)
 *  }
 * ```
 */
@Navigator.Name("chrome")
class ChromeCustomTabsNavigator(
    private val context: Context
) : Navigator<ChromeCustomTabsNavigator.Destination>() {

    override fun createDestination(): Destination {
        return Destination(this)
    }

    /**
     * Bundle.getParcelable(String) is deprecated from API 33, and the call below still uses it.
     */
    @Suppress("DEPRECATION")
    override fun navigate(
        destination: Destination,
        args: Bundle?,
        navOptions: NavOptions?,
        navigatorExtras: Extras?
    ): NavDestination? {
        val themeHelper = ThemeHelper.getInstance()
        val navigationBarColor = themeHelper.theme.default.path("navigation_bar")

        // The first matching branch wins, so the voiceAndVideoCall check overrides contrast mode.
        // Only that branch reads the current settings; the else branch uses the base theme.
        val customTabsColor = when {
            FeatureFlags.activeFeatures().voiceAndVideoCall != null -> themeHelper.parseColorOrDefault(
                navigationBarColor.path("background_color").asText(),
                Color.WHITE
            )
            FeatureFlags.contrastMode().appearance != ContrastModeHelper.Appearance.Default ->
                FeatureFlags.contrastMode().color(ContrastModeColor.Background3, Color.WHITE)
            else -> themeHelper.parseColorOrDefault(
                themeHelper.defaultTheme.default.path("navigation_bar").path("background_color").asText(),
                Color.WHITE
            )
        }

        // The title font color is taken from the current settings whichever background branch is
        // chosen.
        val customTabsTextColor = themeHelper.parseColorOrDefault(
            navigationBarColor.path("title").path("font_color").asText(),
            Color.WHITE
        )

        val builder = CustomTabsIntent.Builder()
        val colorSchemeParams = CustomTabColorSchemeParams.Builder()
        // Forces the alpha byte to 0xFF so the toolbar is always opaque; a parsed color of
        // 0x00336699 becomes 0xFF336699.
        colorSchemeParams.setToolbarColor(customTabsColor or 0xFF000000.toInt())
        colorSchemeParams.setSecondaryToolbarColor(customTabsTextColor)
        colorSchemeParams.setNavigationBarColor(customTabsColor or 0xFF000000.toInt())
        colorSchemeParams.setNavigationBarDividerColor(customTabsTextColor)
        builder.setDefaultColorSchemeParams(colorSchemeParams.build())
        // Hides the share action inside the tab.
        builder.setShareState(CustomTabsIntent.SHARE_STATE_OFF)

        builder.setStartAnimations(
            context,
            R.anim.slide_in_left,
            R.anim.slide_out_left
        )

        builder.setExitAnimations(
            context,
            R.anim.slide_in_right,
            R.anim.slide_out_right
        )

        val customTabsIntent = builder.build()

        // With no Uri under URI_KEY, or with null args, nothing is launched and the call still
        // returns null.
        args?.getParcelable<Uri>(URI_KEY)?.let {
            try {
                // The URI must be set on the intent before it starts, because the builder does not
                // receive it.
                customTabsIntent.intent.data = it
                ContextCompat.startActivity(
                    context,
                    customTabsIntent.intent,
                    customTabsIntent.startAnimationBundle
                )
            } catch (e: ActivityNotFoundException) {
                // No activity can handle the intent (for example, no browser is installed). The
                // exception is passed on here instead of reaching the caller.
                ShortLog.warn(e)
            }
        }

        // Returning null tells Navigation that nothing was added to the back stack, which matches
        // popBackStack always returning true.
        return null
    }

    // Never commit to the backstack
    override fun popBackStack(): Boolean = true

    class Destination(navigatorProvider: Navigator<out NavDestination>) :
        NavDestination(navigatorProvider)

    companion object {
        const val URI_KEY = "ChromeCustomTabsNavigator.URI_KEY"
    }
}
