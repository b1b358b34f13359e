/*
 * Presenter for the set-password screen. bind loads the lock properties and fills in the keyboard
 * type, title, subtitle and hints. validate loads the properties again and passes them to
 * PasswordValidator, which reads this presenter's fields to report errors and start the save.
 */
package o;

import com.prirero.android.lock.data.LockType;

public final class SetPasswordPresenter implements LockContract.LockPresenter {

  StringTable resources = app.Injection.strings();
  LockRepository lockManager;
  /**
   * These package-visible fields are read directly by PasswordValidator, SavePasswordAction and
   * DismissAction along the save chain.
   */
  core.AppLockManager helper = core.AppLockManager.getInstance();
  LockContract.LockView view;

  public SetPasswordPresenter(LockRepository lockManager, LockContract.LockView view) {
    this.lockManager = lockManager;
    this.view = view;
  }

  @Override
  public final void bind() {
    lockManager.loadLockProperties(new LockRepository.Callback<com.prirero.android.lock.data.LockProperties>() {
      @Override
      public final void onResult(com.prirero.android.lock.data.LockProperties properties) {

        view.showKeyboard(LockType.fromValue(properties.getLockType()));
        view.showTitleText(resources.getString(properties.getLockTitle()));
        view.showSubtitleText(resources.getString(properties.getLockSubtitle()));
        view.showPasswordHint(resources.getString("app_lock.label.password"));
        view.showPasswordConfirmHint(resources.getString("app_lock.label.password_confirm"));

      }
    });
  }

  @Override
  public final void validate(String password, String confirmPassword) {
    lockManager.loadLockProperties(new PasswordValidator(this,password,confirmPassword));
  }
}
