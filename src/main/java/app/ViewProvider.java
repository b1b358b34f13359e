/*
 * A UI component that exposes its view, typed as the View subclass T.
 */
package app;

import android.view.View;

public interface ViewProvider<T extends View> extends UiComponent {
    T getView();
}
