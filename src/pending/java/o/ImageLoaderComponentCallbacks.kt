/*
 * Handles system memory, configuration and connectivity callbacks for an image loader that it
 * holds only weakly. Memory trims go to the loader's memory cache, and connectivity changes update
 * the volatile isOnline flag. Once the loader has been collected, any of these callbacks shuts the
 * listener down instead.
 */
package o

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

class ImageLoaderComponentCallbacks(
    imageLoader: ImageLoaderImpl,
    @JvmField val context: Context,
    observeNetworkConnectivity: Boolean,
) : ComponentCallbacks2, ConnectivityObserver.Listener {

    /**
     * Weak, so the registered listener does not keep the loader alive.
     */
    @JvmField
    var imageLoaderRef = WeakReference(imageLoader)

    private val networkObserver: ConnectivityObserver =
        if (observeNetworkConnectivity) {
            NetworkObserverFactory.create(context, this, imageLoader.networkObserver)
        } else {
            NoOpNetworkObserver()
        }

    /**
     * The initializer reads networkObserver, so this declaration must stay below that one.
     */
    @Volatile
    @JvmField
    var isOnline = networkObserver.isOnline

    private val isShutdown = AtomicBoolean(false)

    override fun onTrimMemory(level: Int) {
        val imageLoader = imageLoaderRef.get()
        if (imageLoader != null) {
            imageLoader.memoryCache?.value?.trimMemory(level)
        } else {
            // The image loader has been garbage collected, we need to shutdown.
            shutdown()
        }
    }

    override fun onLowMemory() {
        onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        if (imageLoaderRef.get() == null) {
            shutdown()
        }
    }

    override fun onConnectivityChange(isOnline: Boolean) {
        val imageLoader = imageLoaderRef.get()
        if (imageLoader != null) {
            this.isOnline = isOnline
        } else {
            // The image loader has been garbage collected, we need to shutdown.
            shutdown()
        }
    }

    private fun shutdown() {
        // getAndSet makes any later call return early, so unregistering and observer shutdown
        // happen once.
        if (isShutdown.getAndSet(true)) return
        context.unregisterComponentCallbacks(this)
        networkObserver.shutdown()
    }

    companion object
}
