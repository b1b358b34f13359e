/*
 * Wraps the digit_layout view tree in an object with final, typed references to its seven EditText
 * children and its LinearLayout root. The static inflate methods build the tree from the layout
 * resource and pass it to bind. bind can also wrap a tree that already exists. Both routes end in
 * the private constructor, so an instance exists only once every reference has been found. A
 * missing child makes bind throw instead of returning a partly filled object.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirero.android.R;

import androidx.viewbinding.ViewBindings;

public final class DigitLayoutBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as digitViewLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText digit0;

  @NonNull
  public final EditText digit1;

  @NonNull
  public final EditText digit2;

  @NonNull
  public final EditText digit3;

  @NonNull
  public final EditText digit4;

  @NonNull
  public final EditText digit5;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it and getRoot() return
   * one view.
   */
  @NonNull
  public final LinearLayout digitViewLayout;

  @NonNull
  public final EditText hiddenDigitText;

  private DigitLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText digit0,
      @NonNull EditText digit1, @NonNull EditText digit2, @NonNull EditText digit3,
      @NonNull EditText digit4, @NonNull EditText digit5, @NonNull LinearLayout digitViewLayout,
      @NonNull EditText hiddenDigitText) {
    this.rootView = rootView;
    this.digit0 = digit0;
    this.digit1 = digit1;
    this.digit2 = digit2;
    this.digit3 = digit3;
    this.digit4 = digit4;
    this.digit5 = digit5;
    this.digitViewLayout = digitViewLayout;
    this.hiddenDigitText = hiddenDigitText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The form with no parent: the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static DigitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DigitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout params and the call
    // returns the layout's own root rather than the parent, which bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.digit_layout, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DigitLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its id.
    int id;
    // Each failed lookup breaks out of this block while id still holds the id just tried, so the
    // code after the block names exactly that view. The order of lookups decides which id is
    // reported when several are missing.
    missingId: {
      id = R.id.digit0;
      // A view with this id that is not an EditText fails the cast with ClassCastException before
      // the null check runs.
      EditText digit0 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (digit0 == null) {
        break missingId;
      }

      id = R.id.digit1;
      EditText digit1 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (digit1 == null) {
        break missingId;
      }

      id = R.id.digit2;
      EditText digit2 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (digit2 == null) {
        break missingId;
      }

      id = R.id.digit3;
      EditText digit3 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (digit3 == null) {
        break missingId;
      }

      id = R.id.digit4;
      EditText digit4 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (digit4 == null) {
        break missingId;
      }

      id = R.id.digit5;
      EditText digit5 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (digit5 == null) {
        break missingId;
      }

      LinearLayout digitViewLayout = (LinearLayout) rootView;

      id = R.id.hiddenDigitText;
      EditText hiddenDigitText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (hiddenDigitText == null) {
        break missingId;
      }

      return new DigitLayoutBinding((LinearLayout) rootView, digit0, digit1, digit2, digit3, digit4,
          digit5, digitViewLayout, hiddenDigitText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message, so a missing digit3 is reported by its entry name
    // digit3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
