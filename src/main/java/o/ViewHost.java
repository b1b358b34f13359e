package o;

import android.view.View;

/** Holds the view it shows and hides. */
public class ViewHost {
    public View targetView;
}
