/*
 * Inflates or binds the activity_prirero layout. The FrameLayout root doubles as
 * activityContainer, three children are found by id, and the watermark child is turned into its
 * own nested binding through WatermarkBinding.bind. A failed lookup stops bind, which throws a
 * NullPointerException naming the missing id.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.prirero.android.R;

import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the activity_prirero layout, including the nested watermark binding; all
 * fields are non-null once bind returns.
 */
public final class ActivityPrireroBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout activityContainer;

  @NonNull
  public final FragmentContainerView flBottomNavigation;

  @NonNull
  public final CoordinatorLayout inAppNotificationCoordinatorLayout;

  @NonNull
  public final ConstraintLayout mainConstraintLayout;

  @NonNull
  public final WatermarkBinding watermark;

  private ActivityPrireroBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityContainer,
      @NonNull FragmentContainerView flBottomNavigation,
      @NonNull CoordinatorLayout inAppNotificationCoordinatorLayout,
      @NonNull ConstraintLayout mainConstraintLayout, @NonNull WatermarkBinding watermark) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    this.flBottomNavigation = flBottomNavigation;
    this.inAppNotificationCoordinatorLayout = inAppNotificationCoordinatorLayout;
    this.mainConstraintLayout = mainConstraintLayout;
    this.watermark = watermark;
  }

  @NonNull
  public final View getRoot() {
    return getRootView();
  }

  @NonNull
  public final FrameLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ActivityPrireroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrireroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; the view is added explicitly
    // when attachToParent is set, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_prirero, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrireroBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first miss, so only one id is ever reported. For
    // example, a missing inAppNotificationCoordinatorLayout is reported even if
    // main_constraint_layout is absent too.
    missingId: {
      // Taken from the root by cast, not looked up, so the layout's root must be a FrameLayout;
      // this step never changes id.
      FrameLayout activityContainer = (FrameLayout) rootView;

      id = R.id.flBottomNavigation;
      FragmentContainerView flBottomNavigation =
          (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (flBottomNavigation == null) {
        break missingId;
      }

      id = R.id.inAppNotificationCoordinatorLayout;
      CoordinatorLayout inAppNotificationCoordinatorLayout =
          (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (inAppNotificationCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.main_constraint_layout;
      ConstraintLayout mainConstraintLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainConstraintLayout == null) {
        break missingId;
      }

      id = R.id.watermark;
      // Fetched as a plain View and handed to WatermarkBinding.bind, which builds the nested
      // binding held in the watermark field.
      View watermark = ViewBindings.findChildViewById(rootView, id);
      if (watermark == null) {
        break missingId;
      }
      WatermarkBinding binding_watermark = WatermarkBinding.bind(watermark);

      return new ActivityPrireroBinding((FrameLayout) rootView, activityContainer,
          flBottomNavigation, inAppNotificationCoordinatorLayout, mainConstraintLayout,
          binding_watermark);
    }
    // getResourceName turns the recorded numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
