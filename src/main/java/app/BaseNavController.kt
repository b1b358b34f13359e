package app

import android.view.View
import androidx.fragment.app.Fragment
import com.prirero.android.models.navdoc.NavDoc

/**
 * Drives a nav screen [U] showing the nav doc [D]: the screen's logic lives here, the screen only
 * shows what it is told. The controller is built once the screen's view ([rootView]) exists.
 */
abstract class BaseNavController<D : NavDoc, U : Fragment>(
    private val navUi: U,
    @JvmField var navDoc: D?,
    val rootView: View?
) {
    /** Holds a screen's root view and the load's progress indicator (if its layout has one). */
    open class Holder(@JvmField val view: View) : common.ViewHolders.ViewHolder(view) {
        @JvmField
        val progressView: View? = view.findViewById(com.prirero.android.R.id.loading_progressBar)
    }

    /** Extra behaviour a controller hands its work to; none by default. */
    interface Delegate

    var delegate: Delegate? = null
        private set

    /** The screen this controller drives. */
    val fragment: U get() = navUi

    fun getNavUi(): U? = navUi

    abstract fun createDelegate(): Delegate?

    /** Called by a controller when its set-up is done: it takes its delegate. */
    protected open fun onCreated() {
        delegate = createDelegate()
    }
}
