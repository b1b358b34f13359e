/*
 * Called when the lock view finishes dismissing after a save, and releases the presenter's
 * lock-manager helper.
 */
package o;

final class DismissAction implements LockContract.LockView.DismissListener {

  private SavePasswordAction saveAction;

  DismissAction(SavePasswordAction saveAction) {
    this.saveAction = saveAction;
  }

  @Override
  public final void onDismissed() {
    saveAction.validator.presenter.helper.release();
  }
}
