/*
 * Gives typed access to the eight views of the fragment_comment layout, whose root is a
 * ScrollView. The inflate overloads build the view tree and pass its root to bind. bind looks up
 * each required child by id and either builds the binding or throws, naming the first id it could
 * not find. Because the constructor is private and only bind calls it, every field of a finished
 * binding is set and non-null.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirero.android.R;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBindings;

public final class FragmentCommentBinding {
  /**
   * Private so callers reach the root only through getRootView or getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonSendQuestion;

  @NonNull
  public final EditText editQuestion;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView labelTo;

  @NonNull
  public final TextView replier;

  @NonNull
  public final LinearLayout replierContainer;

  @NonNull
  public final TextView textAnonymous;

  @NonNull
  public final SwitchCompat toggleAnonymous;

  /**
   * Receives only views that bind has already found, so no argument arrives here as null.
   */
  private FragmentCommentBinding(@NonNull final ScrollView rootView,
      @NonNull final Button buttonSendQuestion, @NonNull final EditText editQuestion,
      @NonNull final TextView errorMessage, @NonNull final TextView labelTo,
      @NonNull final TextView replier, @NonNull final LinearLayout replierContainer,
      @NonNull final TextView textAnonymous, @NonNull final SwitchCompat toggleAnonymous) {
    this.rootView = rootView;
    this.buttonSendQuestion = buttonSendQuestion;
    this.editQuestion = editQuestion;
    this.errorMessage = errorMessage;
    this.labelTo = labelTo;
    this.replier = replier;
    this.replierContainer = replierContainer;
    this.textAnonymous = textAnonymous;
    this.toggleAnonymous = toggleAnonymous;
  }

  /**
   * Returns the same object as getRootView, widened to View for callers that need only the base
   * type.
   */
  @NonNull
  public final View getRoot() {
    return getRootView();
  }

  @NonNull
  public final ScrollView getRootView() {
    return rootView;
  }

  /**
   * With a null parent the root gets no layout params from a container and is attached nowhere.
   */
  @NonNull
  public static FragmentCommentBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while false keeps
    // the root detached. This matters because with true the inflater would return the parent, and
    // bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_comment, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentCommentBinding.bind(root);
  }

  @NonNull
  public static FragmentCommentBinding bind(@NonNull final View rootView) {
    // id is assigned before each lookup, so after a break out of the labeled block it still holds
    // the id that was not found.
    int id;
    missingId: {
      id = R.id.button_send_question;
      // If the view with this id has another class, the cast throws ClassCastException rather than
      // the missing-view error.
      Button buttonSendQuestion = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonSendQuestion == null) {
        break missingId;
      }

      id = R.id.edit_question;
      EditText editQuestion = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editQuestion == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.label_to;
      TextView labelTo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTo == null) {
        break missingId;
      }

      id = R.id.replier;
      TextView replier = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (replier == null) {
        break missingId;
      }

      id = R.id.replier_container;
      LinearLayout replierContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (replierContainer == null) {
        break missingId;
      }

      id = R.id.text_anonymous;
      TextView textAnonymous = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textAnonymous == null) {
        break missingId;
      }

      id = R.id.toggle_anonymous;
      SwitchCompat toggleAnonymous = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (toggleAnonymous == null) {
        break missingId;
      }

      // The root is cast to ScrollView only here, after all eight children were found.
      return new FragmentCommentBinding((ScrollView) rootView, buttonSendQuestion, editQuestion,
          errorMessage, labelTo, replier, replierContainer, textAnonymous, toggleAnonymous);
    }
    // Reached only through a break. For example, if edit_question is absent, the button lookup has
    // already succeeded, the later six never run, and the message carries edit_question's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
