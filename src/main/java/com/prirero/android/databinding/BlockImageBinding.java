/*
 * Binds the block_image layout, a RelativeLayout root containing a RoundedImageView and a TextView
 * found by their snake_case IDs. inflate builds the tree and passes it to bind, which returns a
 * binding only if both views are present.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirero.android.R;

import androidx.viewbinding.ViewBindings;
import com.makeramen.roundedimageview.RoundedImageView;

public final class BlockImageBinding {
  private final RelativeLayout rootView;

  public final RoundedImageView blockImage;

  public final TextView blockTitle;

  public final View getRoot() {
    return this.getRootView();
  }

  private BlockImageBinding(RelativeLayout rootView, RoundedImageView blockImage, TextView blockTitle) {
    this.rootView = rootView;
    this.blockImage = blockImage;
    this.blockTitle = blockTitle;
  }

  public final RelativeLayout getRootView() {
    return this.rootView;
  }

  public static BlockImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BlockImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // false lets parent provide layout params while returning the inflated root instead of parent.
    // The manual addView then attaches it, so parent must be non-null when attachToParent is true.
    View view = inflater.inflate(R.layout.block_image, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }

    return bind(view);
  }

  public static BlockImageBinding bind(View rootView) {
    // The IDs are block_image and block_title even though the fields are camelCase. If block_image
    // is found but block_title is not, id is R.id.block_title and the exception names that
    // resource.
    int id = R.id.block_image;
    RoundedImageView blockImage = (RoundedImageView)ViewBindings.findChildViewById(rootView, R.id.block_image);
    if (blockImage != null) {
      id = R.id.block_title;
      TextView blockTitle = (TextView)ViewBindings.findChildViewById(rootView, R.id.block_title);
      if (blockTitle != null) {
        // Reached only when both lookups succeed. The cast requires the root to be a
        // RelativeLayout.
        return new BlockImageBinding((RelativeLayout)rootView, blockImage, blockTitle);
      }
    }

    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
