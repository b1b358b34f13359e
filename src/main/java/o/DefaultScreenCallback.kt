package o

import common.SplashScreenCompat

/**
 * The splash screen's callback until the app sets another: it holds no condition of its own.
 */
class DefaultScreenCallback : SplashScreenCompat.ScreenCallback
