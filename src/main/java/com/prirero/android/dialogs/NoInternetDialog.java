/*
 * Tells the user the internet connection is missing and offers buttons that open the Wi-Fi
 * settings and the data roaming settings. Each of those two buttons is added only when some
 * activity on the device can handle its intent. Cancel closes the dialog through cancel(), which
 * reaches onCancel and notifies the listener set with setNoInternetDialogListener. Both settings
 * screens start for a result with the same request code.
 */
package com.prirero.android.dialogs;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.prirero.android.R;

import o.StringProvider;
import o.StringTable;

public class NoInternetDialog extends DialogFragment {


    private NoInternetListener noInternetDialogListener;

    /**
     * If no listener is set, cancelling just closes the dialog.
     */
    public void setNoInternetDialogListener(NoInternetListener dialogListener) {
        noInternetDialogListener = dialogListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        StringTable str = StringProvider.getInstance();
        final NoInternetDialog dialog = this;
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity()).setTitle(str.getString("instantiation.internet_connection_missed")).setMessage(str.getString("instantiation.turn_on_internet_connection")).setNeutralButton(str.getString("general.cancel"), (currentDialog, id) -> currentDialog.cancel()).setIcon(R.drawable.alert);

        final Intent wifi = new Intent(Settings.ACTION_WIFI_SETTINGS);
        // resolveActivity gives null when nothing can handle the intent, and starting it anyway
        // would throw ActivityNotFoundException, so the button is left out.
        if (wifi.resolveActivity(getActivity().getPackageManager()) != null) {
            alertBuilder.setPositiveButton(str.getString("instantiation.turn_on_wifi"), (dialog1, which) -> dialog.startActivityForResult(wifi, 27083));
        }

        // Fall back to the phone app's settings screen when no roaming settings activity exists
        final Intent roaming_internet = new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS);
        if (roaming_internet.resolveActivity(getActivity().getPackageManager()) == null) {
            roaming_internet.setComponent(new ComponentName("com.android.phone", "com.android.phone.Settings"));
        }
        // Checked again because the explicit phone settings component may also be absent, in which
        // case no negative button is added.
        if (roaming_internet.resolveActivity(getActivity().getPackageManager()) != null) {
            alertBuilder.setNegativeButton(str.getString("instantiation.turn_on_networking_internet"), (dialog12, which) -> dialog.startActivityForResult(roaming_internet, 27083));
        }
        return alertBuilder.create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Runs for the cancel button and also for back press or an outside tap, since
        // DialogFragment routes any cancel of its dialog here.
        if (noInternetDialogListener != null) {
            noInternetDialogListener.onCancelled();
        }
    }

    @Override
    public void onDestroyView() {
        Dialog dialog = getDialog();

        // Clearing the dismiss message while the instance is retained stops the dialog's dismissal
        // on view teardown from reaching this fragment.
        if (dialog != null && getRetainInstance()) {
            dialog.setDismissMessage(null);
        }

        super.onDestroyView();
    }

    public interface NoInternetListener {
        void onCancelled();
    }
}
