/*
 * Wraps the event_policy_dialog view tree, rooted in a RelativeLayout, with final references to a
 * LinearLayout and a ScrollView found by id. The root is also kept as mainContainer. inflate
 * builds the tree and calls bind, or bind wraps an existing tree. An instance is built only when
 * both id lookups succeed.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirero.android.R;

import androidx.viewbinding.ViewBindings;

public final class EventPolicyDialogBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout legalContainer;

  /**
   * Not found by id: bind stores the root itself here, so this field and getRoot() are one view.
   */
  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final ScrollView policyContainer;

  private EventPolicyDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout legalContainer, @NonNull RelativeLayout mainContainer,
      @NonNull ScrollView policyContainer) {
    this.rootView = rootView;
    this.legalContainer = legalContainer;
    this.mainContainer = mainContainer;
    this.policyContainer = policyContainer;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventPolicyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent. Inflation itself never attaches, so it returns
   * the RelativeLayout root that bind casts.
   */
  @NonNull
  public static EventPolicyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.event_policy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventPolicyDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its id.
    int id;
    // Only two lookups can fail, legalContainer and policy_container; a break leaves id on the
    // failing one for the message after the block.
    missingId: {
      id = R.id.legalContainer;
      LinearLayout legalContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (legalContainer == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException before the
      // second lookup runs.
      RelativeLayout mainContainer = (RelativeLayout) rootView;

      id = R.id.policy_container;
      ScrollView policyContainer = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (policyContainer == null) {
        break missingId;
      }

      return new EventPolicyDialogBinding((RelativeLayout) rootView, legalContainer, mainContainer,
          policyContainer);
    }
    // getResourceName turns the failing id into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
