/*
 * Runs after the new code is saved. It resets the stored remaining-attempts count to -1, shows a
 * confirmation toast, then dismisses the view, after which DismissAction releases the helper.
 */
package o;

final class SavePasswordAction implements LockRepository.Callback<UnlockRequest> {

  final PasswordValidator validator;

  SavePasswordAction(PasswordValidator validator) {
    this.validator = validator;
  }

  @Override
  public final void onResult(UnlockRequest saved) {
    app.Injection.getEncryptedPreferences("appLockPreferences")
        .edit()
        .putInt("appLeftAttempts", -1)
        .apply();

    validator.presenter.view.showToastMessage(validator.presenter.resources.getString("app_lock.message.code_saved"));
    validator.presenter.view.dismiss(new DismissAction(this));
  }
}
