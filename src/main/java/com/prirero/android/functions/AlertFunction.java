/*
 * Shows an alert dialog whose title, message and buttons come from the parameter map; title and
 * message are first rendered through TemplateEngine. The dialog fragment is built in execute and
 * kept in a field so that a later callback can show it. When an app lock is enabled on a device
 * where AppLockManager reports no support, showing waits for the lock manager's listener;
 * otherwise it happens at once.
 */
package com.prirero.android.functions;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.prirero.android.fragments.AlertDialogFragment;
import com.prirero.android.utils.RenderValues;

import java.util.List;
import java.util.Map;

import core.AppLockManager;
import common.TemplateEngine;

class AlertFunction extends PrireRoFunction {

    private AppLockManager appLockManager = AppLockManager.getInstance();
    private AlertDialogFragment alertDialogFragment;

    @Override
    public void execute(final Fragment fragment) {
        Map<String, Object> params = getParameters();
        if (params != null) {
            // Unchecked casts: buttons must be a list of maps and title and message must be
            // strings, or a ClassCastException occurs; a missing key gives null.
            List<Map<String, Object>> buttons = (List<Map<String, Object>>) params.get("buttons");
            String title = (String) params.get("title");
            String message = (String) params.get("message");
            title = TemplateEngine.render(title, new RenderValues());
            message = TemplateEngine.render(message, new RenderValues());
            // An empty map produces no dialog.
            if (!params.isEmpty()) {
                alertDialogFragment = new AlertDialogFragment();
                alertDialogFragment.setButtons(buttons);
                alertDialogFragment.setTitle(title);
                alertDialogFragment.setMessage(message);
                alertDialogFragment.setBeforeStart(getUri().mBeforeStart);
                alertDialogFragment.setParentNavFragment(fragment);
                // The child fragment manager ties the dialog to the fragment that invoked the
                // function.
                FragmentManager fragmentManager = fragment.getChildFragmentManager();
                showAlertAfterSetLockHasBeenDismissedIfNecessary(fragmentManager);
            }
        }
    }

    private void showAlertAfterSetLockHasBeenDismissedIfNecessary(FragmentManager fragmentManager) {
        if (appLockManager.isLockEnabled() && !AppLockManager.isSupported()) {
            // Marks the dialog as shown before start, then defers show until the lock listener
            // fires; the lambda captures this fragment manager.
            alertDialogFragment.setBeforeStart(true);
            appLockManager.setListener(() ->
                    showAlertDialogFragment(fragmentManager)
            );
        } else {
            showAlertDialogFragment(fragmentManager);
        }
    }

    private void showAlertDialogFragment(FragmentManager fragmentManager) {
        alertDialogFragment.show(fragmentManager, "alert_dialog");
    }
}
