package o;

import android.content.Context;

/** A component built from a context and two dependencies by NewPageReadyFactory. */
public final class ProvidedComponent {
    public final Context context;
    public final ProvidedDependency first;
    public final ProvidedDependency second;

    public ProvidedComponent(Context context, ProvidedDependency first, ProvidedDependency second) {
        this.context = context;
        this.first = first;
        this.second = second;
    }
}
