/*
 * Binds the attachment block layout: a remove button, camera and gallery picker areas with their
 * icons, an image view, a preview container and a video player view, all under a RelativeLayout
 * root. Both inflate methods create the view tree and hand it to bind, which resolves all nine
 * children by id in a fixed order before building the object. Because construction happens only
 * after every lookup succeeds, a binding never holds a null view; any absent child ends in a
 * NullPointerException naming it.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.prirero.android.R;

import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBindings;

/**
 * BlockAttachmentContentBinding
 * <p>
 * A class used to access the views in the layout.
 *
 */
public final class BlockAttachmentContentBinding {
    /**
     * Root RelativeLayout of the layout; the cast in bind makes this root type a requirement, and
     * a root of another type throws ClassCastException.
     */
    private final RelativeLayout rootView;

    /**
     * The view with ID btnRemove.
     */
    public final Button btnRemove;

    /**
     * The view with ID ivCamera.
     */
    public final ImageView ivCamera;

    /**
     * The view with ID ivGallery.
     */
    public final ImageView ivGallery;

    /**
     * The view with ID ivImage.
     */
    public final ImageView ivImage;

    /**
     * The view with ID llPreview.
     */
    public final LinearLayout llPreview;

    /**
     * The view with ID pvVideo.
     */
    public final PlayerView pvVideo;

    /**
     * The view with ID rlCamera.
     */
    public final RelativeLayout rlCamera;

    /**
     * The view with ID rlGallery.
     */
    public final RelativeLayout rlGallery;

    /**
     * The view with ID rlPicker.
     */
    public final RelativeLayout rlPicker;

    /**
     * Returns the same object as getRootView, typed as a plain View rather than RelativeLayout.
     */
    public final View getRoot() {
        return getRootView();
    }

    /**
     * Private, so instances come only from bind, which has already checked each child argument for
     * null.
     */
    private BlockAttachmentContentBinding(RelativeLayout rootView, Button btnRemove,
            ImageView ivCamera, ImageView ivGallery, ImageView ivImage, LinearLayout llPreview,
            PlayerView pvVideo, RelativeLayout rlCamera, RelativeLayout rlGallery,
            RelativeLayout rlPicker) {
        this.rootView = rootView;
        this.btnRemove = btnRemove;
        this.ivCamera = ivCamera;
        this.ivGallery = ivGallery;
        this.ivImage = ivImage;
        this.llPreview = llPreview;
        this.pvVideo = pvVideo;
        this.rlCamera = rlCamera;
        this.rlGallery = rlGallery;
        this.rlPicker = rlPicker;
    }

    public final RelativeLayout getRootView() {
        return rootView;
    }

    public static BlockAttachmentContentBinding inflate(LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): with no parent the root gets no parent layout
        // params and stays detached.
        return inflate(inflater, null, false);
    }

    public static BlockAttachmentContentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the root itself; attachment happens
        // once, below, only when asked, and attachToParent true with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.block_attachment_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BlockAttachmentContentBinding bind(View rootView) {
        int id;
        // Each step sets id before its lookup; on the first null the labeled block is left with id
        // still holding that view's id, so the exception reports exactly one absent view, the
        // first in this order.
        missingId: {
            id = R.id.btnRemove;
            Button btnRemove = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnRemove == null) {
                break missingId;
            }

            id = R.id.ivCamera;
            ImageView ivCamera = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCamera == null) {
                break missingId;
            }

            id = R.id.ivGallery;
            ImageView ivGallery = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivGallery == null) {
                break missingId;
            }

            id = R.id.ivImage;
            ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.llPreview;
            LinearLayout llPreview = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llPreview == null) {
                break missingId;
            }

            id = R.id.pvVideo;
            PlayerView pvVideo = (PlayerView) ViewBindings.findChildViewById(rootView, id);
            if (pvVideo == null) {
                break missingId;
            }

            id = R.id.rlCamera;
            RelativeLayout rlCamera = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlCamera == null) {
                break missingId;
            }

            id = R.id.rlGallery;
            RelativeLayout rlGallery = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlGallery == null) {
                break missingId;
            }

            id = R.id.rlPicker;
            RelativeLayout rlPicker = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlPicker == null) {
                break missingId;
            }

            // Reached only when all nine lookups found a view; the root cast happens here, after
            // the lookups, so an absent child is reported before a wrong root type.
            return new BlockAttachmentContentBinding((RelativeLayout) rootView, btnRemove, ivCamera,
                    ivGallery, ivImage, llPreview, pvVideo, rlCamera, rlGallery, rlPicker);
        }
        // getResourceName turns the numeric id into its package:type/entry name, e.g. an absent
        // pvVideo gives a message ending in id/pvVideo.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
