package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirero.android.R;

import common.RootViewGroup;
import common.ViewLookup;

/**
 * Holds the views of autocomplete_container; all three children are required and non-null once
 * bind returns.
 */
public final class AutocompleteContainerBinding {
  @NonNull
  private final RootViewGroup rootView;

  @NonNull
  public final AutoCompleteTextView autocomplete;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView icon;

  private AutocompleteContainerBinding(@NonNull RootViewGroup rootView,
      @NonNull AutoCompleteTextView autocomplete, @NonNull LinearLayout container,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.autocomplete = autocomplete;
    this.container = container;
    this.icon = icon;
  }

  @NonNull
  public final View getRoot() {
    return getRootView();
  }

  @NonNull
  public final RootViewGroup getRootView() {
    return rootView;
  }

  @NonNull
  public static AutocompleteContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutocompleteContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the layout root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.autocomplete_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutocompleteContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups stop at the first null, so only the first missing view is reported.
      id = R.id.autocomplete;
      AutoCompleteTextView autocomplete =
          (AutoCompleteTextView) ViewLookup.findViewByIdRecursive(rootView, id);
      if (autocomplete == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = (LinearLayout) ViewLookup.findViewByIdRecursive(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewLookup.findViewByIdRecursive(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new AutocompleteContainerBinding((RootViewGroup) rootView, autocomplete, container,
          icon);
    }
    // id holds the lookup that returned null; its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
