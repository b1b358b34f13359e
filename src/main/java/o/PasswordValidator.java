/*
 * Checks a password entry once the lock properties load. It clears old errors, runs emptiness,
 * match and minimum-length checks, and shows each failure on its field. It starts the save only
 * when none of the checks fired, and SavePasswordAction handles the result.
 */
package o;

import com.prirero.android.lock.data.LockFieldType;

final class PasswordValidator implements LockRepository.Callback<com.prirero.android.lock.data.LockProperties> {

  private String value;

  private String confirm;

  final SetPasswordPresenter presenter;

  PasswordValidator(SetPasswordPresenter presenter, String value, String confirm) {
    this.presenter   = presenter;
    this.value       = value;
    this.confirm     = confirm;
  }

  @Override
  public final void onResult(com.prirero.android.lock.data.LockProperties properties) {
    String errorMessage = "";

    int minSize = properties.getMinLength();

    presenter.view.clearErrors();

    // The three checks are independent, so several errors can show at once; an empty value with a
    // minimum of 4 gets both the empty error and the length error on the password field.
    if (value.isEmpty()) {
      errorMessage = presenter.resources.getString("app_lock.error.password_empty");
      presenter.view.showError(LockFieldType.PASSWORD, errorMessage);
    }

    if (!value.equals(confirm)) {
      errorMessage = presenter.resources.getString("app_lock.error.password_different");
      presenter.view.showError(LockFieldType.CONFIRM_PASSWORD, errorMessage);
    }

    if (value.length() < minSize) {
      errorMessage = presenter.resources.getString("app_lock.error.password_length", minSize);
      presenter.view.showError(LockFieldType.PASSWORD, errorMessage);
    }

    // only save when no check produced an error message
    if (errorMessage.isEmpty()) {
      UnlockRequest lock = new UnlockRequest(value);
      presenter.lockManager.saveUserData(lock, new SavePasswordAction(this));
    }
  }
}
