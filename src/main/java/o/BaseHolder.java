package o;

import android.view.View;

/** Holds the views of a screen part, found under its root view. */
public abstract class BaseHolder {
    protected final View rootView;

    protected BaseHolder(View rootView) {
        this.rootView = rootView;
    }
}
