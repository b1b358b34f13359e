package core

import android.content.pm.ApplicationInfo

/** The parts an [InterceptingWebView] is built with when only a context is given. */
object ComponentDefaults {
    fun scrollConfig(): ScrollConfig = ScrollConfig()

    fun sourceDescription(): SourceDescription = SourceDescription()

    fun implsConfig(): ImplsConfig = ImplsConfig()

    /** Read once, from whether the running app is debuggable. */
    val releaseConfig: Lazy<ReleaseConfig> = lazy {
        ReleaseConfig(App.getInstance().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
    }

    fun subscriberCallback(): SubscriberCallback = SubscriberCallback()
}
