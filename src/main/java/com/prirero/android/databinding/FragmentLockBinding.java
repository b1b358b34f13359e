/*
 * Holds typed references to the fragment_lock layout, rooted in a CoordinatorLayout, as thirteen
 * public view fields, including a password TextInputEditText, its TextInputLayout and a
 * FloatingActionButton. Both inflate overloads build the tree and hand its root to bind. bind
 * looks up twelve ids one after another and fills the last field, fragmentLock, by casting the
 * root itself. The first id it cannot find stops the lookup and is reported in a
 * NullPointerException.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.prirero.android.R;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Built only through bind; every field is final and non-null once construction succeeds.
 */
public final class FragmentLockBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView blurredView;

  @NonNull
  public final RelativeLayout bottomSheet;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView eventIcon;

  @NonNull
  public final TextView eventName;

  /**
   * Holds the same object as rootView: bind takes it from the root cast, not from an id lookup, so
   * it and getRoot() return the same view.
   */
  @NonNull
  public final CoordinatorLayout fragmentLock;

  @NonNull
  public final Toolbar headerLayout;

  @NonNull
  public final TextView lockDescription;

  @NonNull
  public final TextView lockTitle;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final FloatingActionButton okButton;

  /**
   * The editable field that holds the text; it is looked up separately from
   * passwordTextInputLayout, and both must exist for bind to succeed.
   */
  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordTextInputLayout;

  private FragmentLockBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView blurredView,
      @NonNull RelativeLayout bottomSheet, @NonNull LinearLayout contentLayout,
      @NonNull ImageView eventIcon, @NonNull TextView eventName,
      @NonNull CoordinatorLayout fragmentLock, @NonNull Toolbar headerLayout,
      @NonNull TextView lockDescription, @NonNull TextView lockTitle,
      @NonNull NestedScrollView nestedScrollView, @NonNull FloatingActionButton okButton,
      @NonNull TextInputEditText password, @NonNull TextInputLayout passwordTextInputLayout) {
    this.rootView = rootView;
    this.blurredView = blurredView;
    this.bottomSheet = bottomSheet;
    this.contentLayout = contentLayout;
    this.eventIcon = eventIcon;
    this.eventName = eventName;
    this.fragmentLock = fragmentLock;
    this.headerLayout = headerLayout;
    this.lockDescription = lockDescription;
    this.lockTitle = lockTitle;
    this.nestedScrollView = nestedScrollView;
    this.okButton = okButton;
    this.password = password;
    this.passwordTextInputLayout = passwordTextInputLayout;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the layout's own CoordinatorLayout even when a
    // parent is given; parent then only supplies layout params until the addView below.
    View root = inflater.inflate(R.layout.fragment_lock, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A break from any step skips every later lookup and the constructor, leaving id at the failed
    // lookup's value. For example, if header_layout were absent, the first five lookups would
    // succeed and the error would name header_layout.
    missingId: {
      id = R.id.blurred_view;
      ImageView blurredView = ViewBindings.findChildViewById(rootView, id);
      if (blurredView == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      RelativeLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.event_icon;
      ImageView eventIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventIcon == null) {
        break missingId;
      }

      id = R.id.event_name;
      TextView eventName = ViewBindings.findChildViewById(rootView, id);
      if (eventName == null) {
        break missingId;
      }

      // This step casts the root without assigning id, so it can never be the one reported as
      // missing; a root that is not a CoordinatorLayout fails here with ClassCastException
      // instead.
      CoordinatorLayout fragmentLock = (CoordinatorLayout) rootView;

      id = R.id.header_layout;
      Toolbar headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.lock_description;
      TextView lockDescription = ViewBindings.findChildViewById(rootView, id);
      if (lockDescription == null) {
        break missingId;
      }

      id = R.id.lock_title;
      TextView lockTitle = ViewBindings.findChildViewById(rootView, id);
      if (lockTitle == null) {
        break missingId;
      }

      // The id is spelled in camel case, unlike most ids here, and must match the layout exactly.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.ok_button;
      FloatingActionButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordTextInputLayout;
      TextInputLayout passwordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInputLayout == null) {
        break missingId;
      }

      // rootView is cast to CoordinatorLayout a second time for the root field, so rootView and
      // fragmentLock end up pointing at the same view.
      return new FragmentLockBinding((CoordinatorLayout) rootView, blurredView, bottomSheet,
          contentLayout, eventIcon, eventName, fragmentLock, headerLayout, lockDescription,
          lockTitle, nestedScrollView, okButton, password, passwordTextInputLayout);
    }
    // Reached only through a break; id holds the failed lookup, which getResourceName turns into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
