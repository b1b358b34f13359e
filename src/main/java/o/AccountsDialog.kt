/*
 * Shows a dialog that lists the stored accounts and installed events from an EventListViewModel
 * and lets the user remove either kind. Two forever-observers rebuild the account and event
 * containers from scratch on every LiveData emission. They are registered in init and removed in
 * onDismiss, so the dialog must be dismissed to detach them. Account deletion goes through a
 * confirmation AlertDialog and then the companion's removeAccount, which also dismisses the
 * dialog. Event removal is handed to a RemoveInstalledEventDialog shown on the hosting activity.
 */
package o

import android.content.Context
import android.content.DialogInterface
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.prirero.android.R
import com.prirero.android.dialogs.RemoveInstalledEventDialog
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.domain.db.dto.DBAccount
import com.prirero.android.eventlist.EventListViewModel
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.helpers.Themer
import util.findActivity

class AccountsDialog(private val eventListViewModel: EventListViewModel, context: Context) : AppCompatDialog(context), DialogInterface.OnDismissListener {
    private val strings = AppDeps.translations

    /**
     * Rows from createEventRow, keyed by event eid followed by pid with no separator.
     */
    private val eventViews = mutableMapOf<String, View>()

    /**
     * Each emission clears the container and inflates one row per account, so rows never
     * accumulate across updates.
     */
    private val accountsObserver = object : Observer<List<DBAccount>> {
        override fun onChanged(accounts: List<DBAccount>) {
            with(accountsContainer) {
                removeAllViews()
            }

            accounts.forEach { account ->
                accountsContainer.addView(createAccountRow(this@AccountsDialog, account))
            }
        }
    }

    private val eventsObserver = object : Observer<List<PrireRoEvent>> {
        override fun onChanged(events: List<PrireRoEvent>) {
            with(eventsContainer) {
                removeAllViews()
            }

            events.forEach { prireRoEvent ->
                eventsContainer.addView(createEventRow(this@AccountsDialog, prireRoEvent))
            }
        }
    }

    private val contentView: View = LayoutInflater.from(context).inflate(R.layout.fragment_accounts, null, false)
    private lateinit var accountsContainer: LinearLayout
    private lateinit var eventsContainer: LinearLayout
    private val toolbar: Toolbar

    init {
        // Needed because observeForever is not tied to a lifecycle; without this, the view model
        // keeps both observers and this dialog alive after it closes.
        setOnDismissListener(this)

        contentView.findViewById<TextView>(R.id.title)!!.text = strings.translate("accounts.title")
        contentView.findViewById<TextView>(R.id.installed_title)!!.text = strings.translate("accounts.installed_title")
        // The containers must be assigned before observing, because LiveData with a value set
        // calls onChanged right away and the observers dereference these lateinit fields.
        accountsContainer = contentView.findViewById<LinearLayout>(R.id.content)!!
        eventsContainer = contentView.findViewById<LinearLayout>(R.id.event_content)!!
        toolbar = contentView.findViewById<Toolbar>(R.id.account_toolbar)!!

        eventListViewModel.accounts.observeForever(accountsObserver)
        eventListViewModel.events.observeForever(eventsObserver)

        val nav = ThemeHelper.getInstance().theme.getNav("eventslist_nav")
        // Navigation styling is pushed to the activity only when the context resolves to one; the
        // toolbar is themed either way.
        val mActivityActions = getContext().findActivity()
        if (mActivityActions != null) {
            mActivityActions.setNav(nav)
        }
        Themer.apply("status_bar", toolbar, nav)

        setContentView(contentView)
    }

    override fun onDismiss(di: DialogInterface?) {
        eventListViewModel.accounts.removeObserver(accountsObserver)
        eventListViewModel.events.removeObserver(eventsObserver)
    }


    companion object {
        @JvmStatic
        fun removeAccount(accountsDialog: AccountsDialog, contentView: View, account: DBAccount) {
            accountsDialog.accountsContainer.removeView(contentView)
            accountsDialog.eventListViewModel.removeAccountClicked(account)
            accountsDialog.dismiss()
        }

        @JvmStatic
        fun confirmAccountDeletion(accountsDialog: AccountsDialog, contentView: View, account: DBAccount) {
            AlertDialog.Builder(accountsDialog.context)
                .setTitle(accountsDialog.strings.translate("account.deletion.title"))
                .setMessage(accountsDialog.strings.translate("account.deletion.text"))
                .setPositiveButton(accountsDialog.strings.translate("account.deletion.delete"), RemoveAccountOnClickListener(accountsDialog, contentView, account))
                .setNegativeButton(accountsDialog.strings.translate("account.deletion.cancel"), null)
                .create().show()
        }

        /**
         * Flips between View.GONE (8) and View.VISIBLE (0); any other state, such as INVISIBLE
         * (4), becomes GONE.
         */
        private fun toggleVisibility(tv: TextView) {
            with(tv) { visibility = if (visibility == 8) 0 else 8 }
        }
    }

    private fun createAccountRow(dialog: AccountsDialog, account: DBAccount): View {
        val row = (dialog.getContext().getSystemService("layout_inflater") as LayoutInflater).inflate(R.layout.row_account, null)
        val tv = row.findViewById<TextView>(R.id.account)!!
        val trash = row.findViewById<ImageView>(R.id.trash)!!
        with(trash) {
            // Gives the trash icon an accessible label naming the account id.
            contentDescription = "delete " + account.id
            setColorFilter(ContextCompat.getColor(dialog.getContext(), R.color.gray_dark), PorterDuff.Mode.MULTIPLY)
        }
        tv.text = account.id
        trash.setOnClickListener(app.AccountDeleteListener(dialog, row, account))
        return row
    }

    private fun createEventRow(dialog: AccountsDialog, event: PrireRoEvent): View {
        val row = (dialog.getContext().getSystemService("layout_inflater") as LayoutInflater).inflate(R.layout.row_account_event, null)
        val tv = row.findViewById<TextView>(R.id.event_name)!!
        val tv_info = row.findViewById<TextView>(R.id.info)!!
        val tv_cmt = row.findViewById<TextView>(R.id.info2)!!
        val trash = row.findViewById<ImageView>(R.id.trash)!!

        trash.setColorFilter(ContextCompat.getColor(dialog.getContext(), R.color.gray_dark), PorterDuff.Mode.MULTIPLY)

        // A missing description becomes an empty map, so containsKey fails and the row falls back
        // to the raw eid.
        val description = event.eventDescription.orEmpty()
        val title = event.eid
        tv.text = if (description.containsKey("title"))
            dialog.strings.translate("title", description)
        else
            title

        // If the clicked view's context does not lead to an activity, the tap does nothing.
        trash.setOnClickListener {
            val activity = it.context.findActivity()
            if (activity != null) {
                // In this initializer, dialog still refers to the outer AccountsDialog parameter,
                // because the new local is not in scope until it is declared.
                val dialog = RemoveInstalledEventDialog(dialog.eventListViewModel, event)
                dialog.show(activity.supportFragmentManager, "remove_installed_event_dialog")
            }

        }
        // Tapping the info view shows or hides the secondary text in the same row.
        tv_info.setOnClickListener { toggleVisibility(tv_cmt) }

        val eventId = event.eid
        val accountId = event.pid
        // For example, eid "ev1" with pid "acc" is stored under "ev1acc"; a later row with the
        // same pair replaces the earlier entry.
        dialog.eventViews[eventId + accountId] = row

        return row
    }
}
