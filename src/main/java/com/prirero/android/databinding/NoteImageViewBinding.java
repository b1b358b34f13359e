/*
 * Binds the note_image_view tree, a LinearLayout holding an ImageView, an overlay view and a
 * ProgressBar, to typed fields. bind looks them up in that order and returns a binding only when
 * all three exist. Otherwise it throws, naming the first one missing.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.prirero.android.R;

import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;

public final class NoteImageViewBinding {
    private final LinearLayout rootView;

    public final ImageView image;

    /**
     * Typed as plain View, so bind accepts any view type for this id without a cast.
     */
    public final View overlay;

    public final ProgressBar progressBar;

    public final View getRoot() {
        return getRootView();
    }

  private NoteImageViewBinding(LinearLayout rootView, ImageView image,
            View overlay, ProgressBar progressBar) {
    this.rootView = rootView;
    this.image = image;
    this.overlay = overlay;
    this.progressBar = progressBar;
  }

    public final LinearLayout getRootView() {
        return rootView;
    }

    public static NoteImageViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NoteImageViewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching is a separate addView call, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.note_image_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NoteImageViewBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.overlay;
            View overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The root cast comes last, so a root that is not a LinearLayout throws
            // ClassCastException only after all three children are found.
            return new NoteImageViewBinding((LinearLayout) rootView, image, overlay, progressBar);
        }
        // For example, with the overlay absent, id still equals R.id.overlay and the message ends
        // with id/overlay.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
