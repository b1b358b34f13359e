package com.prirero.android.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prirero.android.R;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import common.Localizer;
import common.Logger;
import common.SchemeHolder;
import o.NavViewBinder;

/**
 * Fragment providing a customized scanner.
 */
public abstract class ActivateScanFragment extends ScanNavFragment {

    ////////////////////////////////////////////////////////////////////////////////////////
    // LIFECYCLE
    ////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public View onCreateView(
        final LayoutInflater inflater,
        final ViewGroup container,
        Bundle savedInstanceState)
    {
        // Don't show toolbar as Activity Action Bar
        this.hasToolbar = false;
        View view = inflateFragmentView(inflater, container, R.layout.fragment_scan_activation);

        // Setup MVP
        this.navView = new NavViewBinder(this, getNavDoc(), view);
        return view;
    }

    @Override
    public void onResume() {
        // The flag and the action bar are set before super.onResume(), so they already apply when
        // the superclass resumes.
        isActivationScanFragment = true;
        // The host activity must implement ActionBarHost, or this cast throws.
        ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
        }
        super.onResume();
    }

    @Override
    public void setNavMenu() {
        super.setNavMenu();
        ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(Localizer.translate("instantiation.scan.title"));
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////
    // BEHAVIOR
    ////////////////////////////////////////////////////////////////////////////////////////

    @Override
    protected void runScanEvents(String barcode) {
        SchemeHolder schemeHolder = SchemeHolder.INSTANCE;

        // Check if this is an invitation url
        // If so, extract the invitation_token and email, and use them (instead of token) to deeplink
        if (barcode.contains("invite")) {
            String email = Uri.parse(barcode).getQueryParameter("email");
            String invitationToken = Uri.parse(barcode).getQueryParameter("invitationToken");
            // If either parameter is missing, control falls through and the whole barcode is used
            // as the activation code.
            if (email != null && invitationToken != null) {
                onInvitationEmailScanned(invitationToken, email);
                return;
            }
        }
        // Check if this url uses the app scheme
        // If so, strip the scheme prefix and use the rest (instead of the whole barcode) to deeplink
        else if (barcode.startsWith(schemeHolder.getScheme())) {
            // Every "<scheme>://act?" occurrence is removed. A scheme URL without that exact part
            // passes through unchanged.
            barcode = barcode.replace(schemeHolder.getScheme() + "://act?", "");
        }

        // Custom url with query like, http://<host>/<path>?code=<code>
        else {
            // A null result (no query, no "code" key, or an unparseable URL) keeps the raw
            // barcode.
            String code = getCodeFromUrl(barcode);
            if (code != null) {
                barcode = code;
            }
        }
        onActivationCodeScanned(barcode);
    }

    protected String getCodeFromUrl(String barcode) {
        try {
            String query = new URL(barcode).getQuery();
            if (query == null) {
                return null;
            }

            // Values are not URL-decoded, and a later duplicate key overwrites an earlier one.
            String[] pairs = query.split("&");

            Map<String, String> map = new HashMap<>();

            for (String pair : pairs) {
                // A pair without a value is stored with a null value.
                String[] keyValue = pair.split("=");
                map.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : null);
            }
            return map.get("code");
        } catch (Exception e) {
            Logger.warn(TAG, "Impossible to parse url with activation code", e);
            return null;
        }
    }

    @Override
    public boolean providesOptionsMenu() {
        return true;
    }

    public abstract void onActivationCodeScanned(String code);
    public abstract void onInvitationEmailScanned(String invitationToken, String email);

}
