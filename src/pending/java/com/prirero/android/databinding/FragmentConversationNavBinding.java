package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.prirero.android.R;

import common.ConversationNavRootView;
import common.MarginSpacerView;
import common.ButtonContainerView;
import common.ViewFinder;
import common.ActionEditTextView;

/**
 * Binds fragment_conversation_nav, whose root must be a ConversationNavRootView. bind casts
 * rootView to it only after all five child lookups succeed.
 */
public final class FragmentConversationNavBinding {
  @NonNull
  private final ConversationNavRootView rootView;

  @NonNull
  public final ActionEditTextView actionEditText;

  @NonNull
  public final ButtonContainerView buttonContainer;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MarginSpacerView marginSpacer;

  @NonNull
  public final LinearLayout toolbar;

  private FragmentConversationNavBinding(@NonNull final ConversationNavRootView rootView,
      @NonNull final ActionEditTextView actionEditText,
      @NonNull final ButtonContainerView buttonContainer, @NonNull final RecyclerView list,
      @NonNull final MarginSpacerView marginSpacer, @NonNull final LinearLayout toolbar) {
    this.rootView = rootView;
    this.actionEditText = actionEditText;
    this.buttonContainer = buttonContainer;
    this.list = list;
    this.marginSpacer = marginSpacer;
    this.toolbar = toolbar;
  }

  /**
   * Same object as getRootView, exposed as View.
   */
  @NonNull
  public final View getRoot() {
    return getRootView();
  }

  @NonNull
  public final ConversationNavRootView getRootView() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationNavBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; parent only shapes the layout params. addView follows only when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static FragmentConversationNavBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_conversation_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentConversationNavBinding.bind(root);
  }

  /**
   * The first ID not found ends the labeled block with id left at that ID; no later lookups run.
   */
  @NonNull
  public static FragmentConversationNavBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.action_edit_text;
      ActionEditTextView actionEditText = (ActionEditTextView) ViewFinder.findViewByIdRecursive(rootView, id);
      if (actionEditText == null) {
        break missingId;
      }

      id = R.id.button_container;
      ButtonContainerView buttonContainer = (ButtonContainerView) ViewFinder.findViewByIdRecursive(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.list;
      // If a view of another class is under this ID, the cast throws ClassCastException.
      RecyclerView list = (RecyclerView) ViewFinder.findViewByIdRecursive(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.marginSpacer;
      MarginSpacerView marginSpacer = (MarginSpacerView) ViewFinder.findViewByIdRecursive(rootView, id);
      if (marginSpacer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = (LinearLayout) ViewFinder.findViewByIdRecursive(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentConversationNavBinding((ConversationNavRootView) rootView, actionEditText,
          buttonContainer, list, marginSpacer, toolbar);
    }
    // Resource name of the first missing view, used in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
