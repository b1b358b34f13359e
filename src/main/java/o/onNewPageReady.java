package o;

import android.content.Context;

/** A component built from a context and two dependencies by NewPageReadyFactory. */
public final class onNewPageReady {
    public final Context context;
    public final clearCallingWorkSource first;
    public final clearCallingWorkSource second;

    public onNewPageReady(Context context, clearCallingWorkSource first, clearCallingWorkSource second) {
        this.context = context;
        this.first = first;
        this.second = second;
    }
}
