/*
 * Turns Android Service callbacks into lifecycle events for a LifecycleDispatcher, whose registry
 * is exposed as this service's Lifecycle. Subclasses overriding the @CallSuper methods must call
 * through, or the matching events are never sent.
 */
package o

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.annotation.CallSuper
import androidx.lifecycle.Lifecycle

open class LifecycleAwareService : Service(), LifecycleProvider {

    private val dispatcher: LifecycleDispatcher = LifecycleDispatcher(this)

    override fun getLifecycle(): Lifecycle {
        return dispatcher.registry
    }


    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
    }

    @CallSuper
    override fun onCreate() {
        this.dispatcher.handleEvent(Lifecycle.Event.ON_CREATE)
        super.onCreate()
    }


    @CallSuper
    override fun onBind(intent: Intent): IBinder? {
        // Binding also emits ON_START; returning null gives clients no binder.
        this.dispatcher.handleEvent(Lifecycle.Event.ON_START)
        return null
    }

    @CallSuper
    @Deprecated("Deprecated in Java")
    override fun onStart(intent: Intent?, startId: Int) {
        this.dispatcher.handleEvent(Lifecycle.Event.ON_START)
        super.onStart(intent, startId)
    }

    /**
     * The framework's default onStartCommand calls the deprecated onStart, so each start command
     * emits ON_START too.
     */
    override fun onStartCommand(intent: Intent?, flags:Int, startId:Int) : Int {
        return super.onStartCommand(intent, flags, startId)
    }

    @CallSuper
    override fun onDestroy() {
        // ON_STOP goes before ON_DESTROY so observers see the stop before destruction, both ahead
        // of super.onDestroy.
        this.dispatcher.handleEvent(Lifecycle.Event.ON_STOP)
        this.dispatcher.handleEvent(Lifecycle.Event.ON_DESTROY)
        super.onDestroy()
    }

}
