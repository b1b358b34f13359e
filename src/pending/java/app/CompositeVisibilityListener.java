package app;

import android.view.View;

/**
 * Each hide or show event is forwarded to every subscriber; with no subscribers, events are simply
 * dropped.
 */
public final class CompositeVisibilityListener implements VisibilityListener {
  public final com.pspdfkit.internal.ve<VisibilityListener> subscribers;

  public CompositeVisibilityListener() {
    this.subscribers = new com.pspdfkit.internal.ve < VisibilityListener > ();
  }

  @Override
  public final void onHide(View view) {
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
