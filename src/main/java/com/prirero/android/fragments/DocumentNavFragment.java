/*
 * Shows a navigation document: the fragment_document_nav layout goes through CoreFragment's
 * toolbar wrapping, then a NavViewBinder built from it and the fragment's nav document provides
 * the root view.
 */
package com.prirero.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirero.android.R;
import com.prirero.android.models.navdoc.DocumentNavDoc;

import o.NavViewBinder;

public class DocumentNavFragment extends NavFragment<DocumentNavDoc, NavViewBinder> {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflateFragmentView(inflater, container, R.layout.fragment_document_nav);
        navView = new NavViewBinder(this, getNavDoc(), view);
        return navView.getRootView();
    }

    /**
     * Reload requests are ignored on this screen.
     */
    @Override
    public void onReloadTriggered() {
    }
}
