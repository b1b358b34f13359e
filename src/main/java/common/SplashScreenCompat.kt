/*
 * Installs a splash screen on an activity and switches it to the theme meant for after the splash.
 * The constructor picks an implementation by SDK level, and create applies its theme at once.
 * Before API 31, BaseImpl reads the splash background, icon and icon size from the current theme,
 * then applies the post-splash theme. From API 31, Api31Impl applies only the post-splash theme.
 * It then watches the decor view for the SplashScreenView in order to decide shouldAnimate.
 */
package common

import android.app.Activity
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.window.SplashScreenView
import androidx.core.splashscreen.R
import o.DefaultScreenCallback

class SplashScreenCompat private constructor(activity: Activity) {
    /**
     * Chosen once per instance from the running SDK level; API 31 and later use Api31Impl.
     */
    private val impl: BaseImpl =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                Api31Impl(activity)
            } else {
                BaseImpl(activity)
            }

    open class BaseImpl(val activity: Activity) {
        /**
         * Stays 0 until a postSplashScreenTheme resolves; 0 is never passed to setTheme.
         */
        private var postSplashThemeId = 0

        private var splashBackgroundRes: Int? = null
        private var splashBackgroundColor: Int? = null
        private var iconSizeWithBackground = false
        private var animatedIcon: Drawable? = null
        private var screenCallback: ScreenCallback

        init {
            screenCallback = DefaultScreenCallback()
        }

        open fun applyTheme() {
            // One TypedValue is reused, so each resolved field is copied out before the next
            // resolveAttribute overwrites it. The splash attributes are read from the current
            // theme before applyPostSplashTheme switches it.
            val a = TypedValue()
            val t = activity.theme
            // Get if the app has already set the windowSplashScreenBackground
            if (t.resolveAttribute(R.attr.windowSplashScreenBackground, a, true)) {
                splashBackgroundRes = a.resourceId
                // With resolveRefs set to true, data holds the resolved value and resourceId names
                // the resource it came from.
                splashBackgroundColor = a.data
            }
            if (t.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, a, true)) {
                animatedIcon = t.getDrawable(a.resourceId)
            }
            if (t.resolveAttribute(R.attr.splashScreenIconSize, a, true)) {
                // True only when the theme points at the with-background size resource; any other
                // size leaves it false.
                iconSizeWithBackground = a.resourceId == R.dimen.splashscreen_icon_size_with_background
            }
            applyPostSplashTheme(t, a)
        }

        protected fun applyPostSplashTheme(t: Resources.Theme, a: TypedValue) {
            // Get the theme to apply after the splash screen disappears
            if (t.resolveAttribute(R.attr.postSplashScreenTheme, a, true)) {
                postSplashThemeId = a.resourceId
                if (postSplashThemeId != 0) {
                    activity.setTheme(postSplashThemeId)
                }
            }
        }
    }

    internal class Api31Impl(activity: Activity) : BaseImpl(activity) {
        /**
         * Stays true unless a SplashScreenView is added and shouldAnimateIcon returns false.
         */
        var shouldAnimate = true

        val hierarchyListener: ViewGroup.OnHierarchyChangeListener =
                object : ViewGroup.OnHierarchyChangeListener {
                    override fun onChildViewAdded(parent: View?, child: View) {
                        // Clears itself after the first SplashScreenView, so child views added
                        // later are ignored.
                        if (child is SplashScreenView) {
                            shouldAnimate = shouldAnimateIcon(child)
                            (activity.window.decorView as ViewGroup).setOnHierarchyChangeListener(null)
                        }
                    }

                    override fun onChildViewRemoved(parent: View?, child: View?) {
                    }
                }

        fun shouldAnimateIcon(v: SplashScreenView): Boolean {
            // True if the root view returns insets other than the given ones or leaves the rect non-empty
            val insets = WindowInsets.Builder().build()
            // This rect starts non-empty, so the result is false only when the call returns the
            // same insets object and also empties the rect.
            val rect = Rect(Int.MIN_VALUE, Int.MIN_VALUE, Int.MAX_VALUE, Int.MAX_VALUE)
            return insets !== v.getRootView().computeSystemWindowInsets(insets, rect) ||
                    !rect.isEmpty()
        }

        /**
         * Unlike BaseImpl, this does not read the splash attributes. It sets hierarchyListener on
         * the decor view, which replaces any listener already there because a ViewGroup holds only
         * one.
         */
        override fun applyTheme() {
            // Get the theme to apply after the splash screen disappears
            val t = activity.getTheme()
            val a = TypedValue()
            applyPostSplashTheme(t, a)
            (activity.window.decorView as ViewGroup).setOnHierarchyChangeListener(hierarchyListener)
        }
    }

    interface ScreenCallback

    companion object {
        /**
         * Install the splash screen on this activity.
         *
         * @param activity The Activity to install the splash screen onto.
         * @return The newly installed splash screen.
         */
        @JvmStatic
        fun install(activity: Activity): SplashScreenCompat {
            return create(activity)
        }

        /**
         * The constructor is private, so this is the only way to get an instance, and the theme is
         * always applied right after construction.
         */
        fun create(activity: Activity): SplashScreenCompat {
            val splash = SplashScreenCompat(activity)
            applyTheme(splash)
            return splash
        }

        private fun applyTheme(splash: SplashScreenCompat) {
            splash.impl.applyTheme()
        }
    }
}
