package o

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import java.util.concurrent.CopyOnWriteArraySet

/** Tells its listeners when the app comes to the foreground or goes to the background (the process lifecycle). */
class AppStateMonitor private constructor() : DefaultLifecycleObserver {
    interface Listener {
        fun onForeground() {}

        fun onBackground() {}
    }

    val listeners: MutableSet<Listener> = CopyOnWriteArraySet()

    override fun onStart(owner: LifecycleOwner) {
        listeners.forEach { it.onForeground() }
    }

    override fun onStop(owner: LifecycleOwner) {
        listeners.forEach { it.onBackground() }
    }

    companion object {
        private val monitor by lazy {
            AppStateMonitor().also { ProcessLifecycleOwner.get().lifecycle.addObserver(it) }
        }

        @JvmStatic
        fun getInstance(): AppStateMonitor = monitor
    }
}
