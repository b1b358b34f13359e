/*
 * Gives typed access to the five views of the fragment_conversation_nav layout: an ActionEditText,
 * a RecyclerView, a Space and two LinearLayouts. The inflate overloads build the layout and call
 * bind, which resolves the children in order and throws with the resource name of the first absent
 * one. Fields are final and non-null once construction succeeds.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.prirero.android.R;

import android.widget.Space;
import androidx.viewbinding.ViewBindings;
import o.ActionEditText;

/**
 * Binds fragment_conversation_nav, whose root must be a LinearLayout. bind casts
 * rootView to it only after all five child lookups succeed.
 */
public final class FragmentConversationNavBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionEditText actionEditText;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Space marginSpacer;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * Private; only bind constructs the binding, after every child was found.
   */
  private FragmentConversationNavBinding(@NonNull final LinearLayout rootView,
      @NonNull final ActionEditText actionEditText,
      @NonNull final LinearLayout buttonContainer, @NonNull final RecyclerView list,
      @NonNull final Space marginSpacer, @NonNull final LinearLayout toolbar) {
    this.rootView = rootView;
    this.actionEditText = actionEditText;
    this.buttonContainer = buttonContainer;
    this.list = list;
    this.marginSpacer = marginSpacer;
    this.toolbar = toolbar;
  }

  /**
   * Returns the LinearLayout root, widened to View.
   */
  @NonNull
  public final View getRoot() {
    return getRootView();
  }

  @NonNull
  public final LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationNavBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationNavBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root itself. When
    // attachToParent is true, parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_conversation_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentConversationNavBinding.bind(root);
  }

  @NonNull
  public static FragmentConversationNavBinding bind(@NonNull final View rootView) {
    // Assigned just before each lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.action_edit_text;
      // A view with this id but of a different class fails the cast with ClassCastException
      // instead of the missing-view message.
      ActionEditText actionEditText = (ActionEditText) ViewBindings.findChildViewById(rootView, id);
      if (actionEditText == null) {
        break missingId;
      }

      id = R.id.button_container;
      LinearLayout buttonContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.marginSpacer;
      Space marginSpacer = (Space) ViewBindings.findChildViewById(rootView, id);
      if (marginSpacer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentConversationNavBinding((LinearLayout) rootView, actionEditText,
          buttonContainer, list, marginSpacer, toolbar);
    }
    // For example, if marginSpacer is absent, the first three lookups succeeded, toolbar was never
    // checked, and the message carries marginSpacer's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
