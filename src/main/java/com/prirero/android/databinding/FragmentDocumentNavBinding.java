/*
 * Gives typed access to the fragment_document_nav layout, whose root is a RelativeLayout. That
 * same root also serves as containerWithSpinner, alongside a button container, a ProgressBar and a
 * toolbar. The inflate overloads build the layout and hand its root to bind. bind finds three
 * children by id and throws with the name of the first one that is absent.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirero.android.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentDocumentNavBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  /**
   * Holds the same object as rootView, because bind assigns it from the root rather than looking
   * it up.
   */
  @NonNull
  public final RelativeLayout containerWithSpinner;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * Private; only bind calls it with views it has already resolved.
   */
  private FragmentDocumentNavBinding(@NonNull final RelativeLayout rootView,
      @NonNull final LinearLayout buttonContainer,
      @NonNull final RelativeLayout containerWithSpinner,
      @NonNull final ProgressBar loadingProgressBar, @NonNull final LinearLayout toolbar) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.containerWithSpinner = containerWithSpinner;
    this.loadingProgressBar = loadingProgressBar;
    this.toolbar = toolbar;
  }

  @NonNull
  public final View getRoot() {
    return getRootView();
  }

  @NonNull
  public final RelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentNavBinding inflate(@NonNull final LayoutInflater inflater) {
    // Null parent, no attachment: the root is returned on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentNavBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // False makes the inflater return the layout root instead of parent. A true attachToParent
    // with a null parent fails at the addView call.
    View root = inflater.inflate(R.layout.fragment_document_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentDocumentNavBinding.bind(root);
  }

  @NonNull
  public static FragmentDocumentNavBinding bind(@NonNull final View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves it naming the missing view.
    missingId: {
      id = R.id.button_container;
      LinearLayout buttonContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      // The root layout itself is the spinner container.
      RelativeLayout containerWithSpinner = (RelativeLayout) rootView;

      // The root was already cast to RelativeLayout above, so a root of another type throws
      // ClassCastException before this lookup and toolbar's are attempted.
      id = R.id.loading_progressBar;
      ProgressBar loadingProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as containerWithSpinner.
      return new FragmentDocumentNavBinding((RelativeLayout) rootView, buttonContainer,
          containerWithSpinner, loadingProgressBar, toolbar);
    }
    // For example, a missing loading_progressBar is named here after button_container was found,
    // and toolbar is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
