package o;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * A component that provides default {@link CreationExtras} and a default ViewModel factory.
 */
public interface DefaultCreationExtrasOwner {

    /**
     * Return the default CreationExtras with which the ViewModel will be created. Can be overriden
     * by the developer if needed more custom CreationExtras
     *
     */
    public default CreationExtras getDefaultViewModelCreationExtras() {
        // Empty extras by default; implementers whose factories need extra values override this
        // method.
        return CreationExtras.Empty.INSTANCE;
    }

    /**
     * Return the default factory to be used when creating ViewModels.
     *
     * @return The default factory used to instantiate new ViewModels.
     */
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory();

}
