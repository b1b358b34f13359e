/*
 * Dialog click listener that removes a captured account by calling the accounts dialog's static
 * removal routine with the owner and view it was built with.
 */
package o;

import android.content.DialogInterface;
import android.view.View;

import com.prirero.android.domain.db.dto.DBAccount;

public final class RemoveAccountOnClickListener implements DialogInterface.OnClickListener {
    private AccountsDialog owner;
    private DBAccount account;
    private View view;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so every button of the dialog triggers removal.
        AccountsDialog.removeAccount(this.owner, this.view, this.account);
    }

    public RemoveAccountOnClickListener(AccountsDialog owner, View view, DBAccount account) {
        this.owner = owner;
        this.view = view;
        this.account = account;
    }
}
