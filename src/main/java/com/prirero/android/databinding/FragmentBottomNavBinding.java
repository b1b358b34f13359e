/*
 * Exposes the fragment_bottom_nav layout's ConstraintLayout root, its BottomNavigationView and a
 * CoordinatorLayout child as final fields. inflate produces the view tree and passes its root to
 * bind. bind casts the root, looks up the two children by ID, and constructs the binding, throwing
 * with the missing ID's name if either lookup returns null.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.prirero.android.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class FragmentBottomNavBinding implements ViewBinding {
  /**
   * Shared with bottomLayoutContainer, since bind passes the same cast root for both.
   */
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayoutContainer;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final CoordinatorLayout snackbarContainer;

  private FragmentBottomNavBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayoutContainer, @NonNull BottomNavigationView bottomNavigation,
      @NonNull CoordinatorLayout snackbarContainer) {
    this.rootView = rootView;
    this.bottomLayoutContainer = bottomLayoutContainer;
    this.bottomNavigation = bottomNavigation;
    this.snackbarContainer = snackbarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. Attachment waits for addView so that
    // bind sees the inflated root, not the parent.
    View root = inflater.inflate(R.layout.fragment_bottom_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomNavBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID and report it below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing-ID check.
      ConstraintLayout bottomLayoutContainer = (ConstraintLayout) rootView;

      id = R.id.bottom_navigation;
      // The typed local casts the found view, so a view under this ID that is not a
      // BottomNavigationView throws ClassCastException rather than breaking out.
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.snackbarContainer;
      CoordinatorLayout snackbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackbarContainer == null) {
        break missingId;
      }

      return new FragmentBottomNavBinding((ConstraintLayout) rootView, bottomLayoutContainer,
          bottomNavigation, snackbarContainer);
    }
    // Reached only by a break, with id naming the failed lookup. For example, id is
    // R.id.snackbarContainer when bottom_navigation was found but that child was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
