/*
 * Click handler that, when clicked, hands a stored dialog, view and account to the dialog's static
 * account-deletion confirmation.
 */
package app;

import android.view.View;

import com.prirero.android.domain.db.dto.DBAccount;

public final class AccountDeleteListener implements View.OnClickListener {

	private o.AccountsDialog owner;
	private View view;
	private DBAccount account;

	public AccountDeleteListener(o.AccountsDialog owner, View view, DBAccount account) {
		this.owner = owner;
		this.view = view;
		this.account = account;
	}

	@Override
	public final void onClick(View v) {
		// The clicked view v is ignored; the view captured at construction is passed instead.
		o.AccountsDialog.confirmAccountDeletion(owner, view, account);
	}
}
