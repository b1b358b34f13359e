/*
 * Wraps the filter_expandable_list_row view tree, a RelativeLayout root holding a LinearLayout,
 * two TextViews and an ImageView, in final fields. inflate builds the tree and passes it to bind;
 * bind can also wrap a tree inflated elsewhere. The private constructor runs only when all four
 * children are found. Otherwise bind throws, naming the first id it could not find.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirero.android.R;

import androidx.viewbinding.ViewBindings;

public final class FilterExpandableListRowBinding {
  /**
   * Private, returned by getRoot; the root itself is not exposed as a second field here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout clearGroupContainer;

  /**
   * Field names are the ids in camel case: header_label becomes headerLabel and text_icon becomes
   * textIcon.
   */
  @NonNull
  public final TextView headerLabel;

  @NonNull
  public final TextView labelClear;

  @NonNull
  public final ImageView textIcon;

  private FilterExpandableListRowBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout clearGroupContainer, @NonNull TextView headerLabel,
      @NonNull TextView labelClear, @NonNull ImageView textIcon) {
    this.rootView = rootView;
    this.clearGroupContainer = clearGroupContainer;
    this.headerLabel = headerLabel;
    this.labelClear = labelClear;
    this.textIcon = textIcon;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: no parent layout params are applied and the root is not attached.
   */
  @NonNull
  public static FilterExpandableListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterExpandableListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return this layout's own RelativeLayout root for bind to
    // cast, not the parent.
    View root = inflater.inflate(R.layout.filter_expandable_list_row, parent, false);
    // Attaching is done by hand, so a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterExpandableListRowBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its id.
    int id;
    // Lookups run in this order: clear_group_container, header_label, label_clear, text_icon. A
    // break leaves id on the one that failed, which the code after the block reports.
    missingId: {
      id = R.id.clear_group_container;
      // A view under this id of a class other than LinearLayout fails the cast with
      // ClassCastException.
      LinearLayout clearGroupContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (clearGroupContainer == null) {
        break missingId;
      }

      id = R.id.header_label;
      TextView headerLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerLabel == null) {
        break missingId;
      }

      id = R.id.label_clear;
      TextView labelClear = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelClear == null) {
        break missingId;
      }

      id = R.id.text_icon;
      ImageView textIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (textIcon == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all four children are found.
      return new FilterExpandableListRowBinding((RelativeLayout) rootView, clearGroupContainer,
          headerLabel, labelClear, textIcon);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
