/*
 * Abstract source of an Android context, a name, and primary and secondary ConfigComponent
 * instances.
 */
package o;

import android.content.Context;

public abstract class ConfigBase {
    public abstract Context getContext();

    public abstract String getName();

    public abstract ConfigComponent getSecondaryComponent();

    public abstract ConfigComponent getPrimaryComponent();
}
