/*
 * Binds the layout_attachment tree, a CardView holding an icon, a text container and two text
 * views, to typed fields. The inflate overloads build the view tree and hand it to bind. bind
 * looks up the four children in order and builds the binding only when all of them exist;
 * otherwise it throws, naming the first one absent.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirero.android.R;

import android.widget.ImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

public final class LayoutAttachmentBinding {
    private final CardView rootView;

    public final ImageView ivIcon;

    public final LinearLayout textContainer;

    public final TextView tvDescription;

    public final TextView tvTitle;

    /**
     * Not a child view: bind assigns the root CardView itself, so wrappingLayout and getRootView
     * return the same object.
     */
    public final CardView wrappingLayout;

    public final View getRoot() {
        return getRootView();
    }

  private LayoutAttachmentBinding(CardView rootView, ImageView ivIcon,
            LinearLayout textContainer, TextView tvDescription,
            TextView tvTitle, CardView wrappingLayout) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.textContainer = textContainer;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.wrappingLayout = wrappingLayout;
  }

    public final CardView getRootView() {
        return rootView;
    }

    public static LayoutAttachmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutAttachmentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to derive layout parameters. Attaching happens through addView
        // when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_attachment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutAttachmentBinding bind(View rootView) {
        int id;
        missingId:
        {
            // Lookup order decides which id the error reports: with both tvDescription and tvTitle
            // absent, the message names tvDescription.
            id = R.id.ivIcon;
            ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.textContainer;
            LinearLayout textContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (textContainer == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed, so a root that is not a CardView throws
            // ClassCastException here rather than the missing-view error.
            CardView wrappingLayout = (CardView) rootView;

            return new LayoutAttachmentBinding((CardView) rootView, ivIcon, textContainer,
                    tvDescription, tvTitle, wrappingLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
