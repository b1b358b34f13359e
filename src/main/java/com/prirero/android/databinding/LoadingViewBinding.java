/*
 * Binds the loading_view tree, a LinearLayout with a single ProgressBar, to typed fields. inflate
 * builds the tree, and bind checks for the progress bar and throws if it is absent.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.prirero.android.R;

import androidx.viewbinding.ViewBindings;

public final class LoadingViewBinding {
    private final LinearLayout rootView;

    public final ProgressBar progress;

    public final View getRoot() {
        return getRootView();
    }

  private LoadingViewBinding(LinearLayout rootView, ProgressBar progress) {
    this.rootView = rootView;
    this.progress = progress;
  }

    public final LinearLayout getRootView() {
        return rootView;
    }

    public static LoadingViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoadingViewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and then calling addView lets the parent provide
        // layout params; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.loading_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LoadingViewBinding bind(View rootView) {
        int id;
        missingId:
        {
            // Only one child is required, so the id reported on failure is always R.id.progress.
            id = R.id.progress;
            ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            // The root cast happens after the lookup, so a root that is not a LinearLayout throws
            // ClassCastException rather than the missing-view error.
            return new LoadingViewBinding((LinearLayout) rootView, progress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
