package app;

import android.view.View;

/**
 * Holds a view that HideViewRunnable hides.
 */
public class ViewContainer {
    public View view;
}
