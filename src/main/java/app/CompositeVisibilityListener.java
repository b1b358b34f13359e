/*
 * Forwards each show and hide event for a view to every listener held in a copy-on-write list.
 */
package app;

import android.view.View;

public final class CompositeVisibilityListener implements VisibilityListener {
  public final java.util.concurrent.CopyOnWriteArrayList<VisibilityListener> subscribers;

  public CompositeVisibilityListener() {
    this.subscribers = new java.util.concurrent.CopyOnWriteArrayList < VisibilityListener > ();
  }

  @Override
  public final void onHide(View view) {
    // Iteration runs over a snapshot, so adding or removing subscribers during dispatch can't
    // throw here.
    for (VisibilityListener loader : this.subscribers) {
      loader.onHide(view);
    }
  }

  @Override
  public final void onShow(View view) {
    for (VisibilityListener loader : this.subscribers) {
      loader.onShow(view);
    }
  }
}
