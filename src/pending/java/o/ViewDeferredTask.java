/*
 * Task bound to a View and a deferred Page. When run, it releases the view's task manager unless
 * that manager already reports this task as released.
 */
package o;

import android.view.View;

import kotlinx.coroutines.Deferred;

public final class ViewDeferredTask implements PendingTask {
  private final View view;
  volatile Deferred<? extends Page> deferred;

  public ViewDeferredTask(final View view, final Deferred<? extends Page> deferred) {
    this.view = view;
    this.deferred = deferred;
  }

  @Override
  public final void run() {
    if (ViewTaskManagers.forView(this.view).isReleased(this)) {
      return;
    }
    ViewTaskManagers.forView(this.view).release();
  }
}
