package o

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

/**
 * Wrapper class to manage the [Fragment]'s View as a lifecycle owner.
 */
class FragmentViewLifecycleOwner(
    private val fragment: Fragment,
    private val store: ViewModelStore
) : ViewModelStoreOwner,
    HasDefaultViewModelProviderFactory,
    SavedStateRegistryOwner {
    /**
     * Caches the factory handed out by defaultViewModelProviderFactory. It is overwritten whenever
     * the fragment supplies a custom factory.
     */
    private var defaultFactory: ViewModelProvider.Factory? = null

    /**
     * The View's [ViewModelStore]. Initializes the View first if needed.
     */
    override val viewModelStore: ViewModelStore
        get() {
            ensureInitialized()
            return store
        }

    /**
     * Call to ensure that the View is initialized, if it has not already been done so.
     */
    fun ensureInitialized() {
        // The registry and controller are created together, so a non-null lifecycleRegistry means
        // the controller exists too.
        if (lifecycleRegistry == null) {
            lifecycleRegistry = LifecycleRegistry(this)
            savedStateRegistryController = SavedStateRegistryController.create(this)
        }
    }

    fun isInitialized(): Boolean {
        return lifecycleRegistry != null
    }

    /**
     * The View's [Lifecycle].
     */
    override val lifecycle: Lifecycle
        get() {
            ensureInitialized()
            return lifecycleRegistry!!
        }

    fun dispatchLifecycleEvent(event: Lifecycle.Event) {
        val registry = lifecycleRegistry
        // Throws if ensureInitialized has not run yet, because the registry is still null.
        registry!!.enforceMainThreadIfNeeded("handleLifecycleEvent")
        registry.moveToState(event.targetState)
    }

    /**
     * Returns the default factory for ViewModels created using the Fragment
     * View Lifecycle as the saved state registry owner.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val parentDefaultFactory = fragment.defaultViewModelProviderFactory
            // We want to check whether the Fragment's current default factory matches
            // what Fragment sets up by default. A mismatch indicates a custom override.
            if (!parentDefaultFactory.equals(fragment.mDefaultFactory)) {
                // A custom factory is returned as is and also cached, replacing any earlier
                // default.
                return parentDefaultFactory.also { defaultFactory = it }
            }
            // The factories match, so we'll replicate the default logic but apply it
            // on the View's Lifecycle.
            if (defaultFactory == null) {
                var applicationContext: Context = fragment.requireContext().applicationContext
                var app: Application? = null
                // Unwraps ContextWrapper layers until an Application turns up. If none is found,
                // app stays null.
                while (applicationContext is ContextWrapper) {
                    if (applicationContext is Application) {
                        app = applicationContext
                        break
                    }
                    applicationContext = applicationContext.baseContext
                }
                // Uses this owner as the saved-state owner, so saved state follows the View's
                // lifecycle and not the fragment's.
                defaultFactory = SavedStateViewModelFactory(app, this, fragment.arguments)
            }
            return defaultFactory!!
        }

    internal var lifecycleRegistry: LifecycleRegistry? = null
    override val savedStateRegistry: SavedStateRegistry
        get() {
            ensureInitialized()
            return savedStateRegistryController!!.savedStateRegistry
        }

    internal var savedStateRegistryController: SavedStateRegistryController? = null
    fun restoreSavedState(savedInstanceState: Bundle?) {
        // Must follow ensureInitialized, since the controller is null until then.
        savedStateRegistryController!!.performRestore(savedInstanceState)
    }
}
