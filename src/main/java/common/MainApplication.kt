package common

import androidx.lifecycle.ProcessLifecycleOwner
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import app.Injection

/**
 * The application: it is the first thing to start, sets up the app-wide singletons through
 * [Injection.initInjection], and is reachable from everywhere through [instance].
 */
class MainApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        Injection.initInjection(this)
        PlaybackRepository.setup(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(Injection.componentManager)
    }

    /** The screen's size class, as Android's resource qualifiers name it: small, normal, large or xlarge. */
    fun getScreenSize(): String = when (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) {
        Configuration.SCREENLAYOUT_SIZE_SMALL -> "small"
        Configuration.SCREENLAYOUT_SIZE_LARGE -> "large"
        Configuration.SCREENLAYOUT_SIZE_XLARGE -> "xlarge"
        else -> "normal"
    }

    /** Whether the screen is notably taller or wider than the baseline: long or notlong. */
    fun getScreenAspectType(): String =
        if (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_LONG_MASK == Configuration.SCREENLAYOUT_LONG_YES) "long" else "notlong"

    /** The nav docs of the open event by id, as its last download (o.EventSessionManager) gave them. */
    private var allNavs: Map<String, Any> = emptyMap()

    fun setAllNavs(navs: Map<String, Any>) {
        allNavs = navs
    }

    /** The branding this build carries, as the backend names it. */
    val branding: String
        get() = AppConfig.current.normalizedBranding

    companion object {
        /** Set in onCreate, before any other part of the app runs. */
        @get:JvmName("requireInstance")
        lateinit var instance: MainApplication

        @JvmStatic
        fun getInstance(): MainApplication = instance

        @JvmStatic
        val app: MainApplication
            get() = instance

        @JvmStatic
        fun context(): Context = instance

        /** The application context, for code that holds no context of its own. */
        val context: Context
            get() = instance.applicationContext

        @JvmStatic
        fun appContext(): Context = instance.applicationContext

        @JvmStatic
        fun isTablet(): Boolean =
            instance.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE

        @JvmStatic
        fun getBuildDate(): String = instance.getString(com.prirero.android.R.string.build_date)

        @JvmStatic
        fun getBranch(): String = instance.getString(com.prirero.android.R.string.build_branch)

        @JvmStatic
        fun buildCommit(): String = instance.getString(com.prirero.android.R.string.build_commit)

        /**
         * The entry of the app's encoded-value table. The table itself is not part of this source,
         * so nothing is decoded here and every key answers null.
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>?, key: Int, salt: Int, stamp: Int): Any? = ServiceLocator.dispatch(args, key, salt, stamp)
    }
}
