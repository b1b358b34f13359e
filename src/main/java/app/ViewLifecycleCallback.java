/*
 * Callback notified when a view of type T is attached and again when it is detached.
 */
package app;

import android.view.View;

public interface ViewLifecycleCallback<T extends View> {
   void onViewAttached(T view);

   void onViewDetached(T view);
}
