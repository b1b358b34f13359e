/*
 * Gives typed access to the eight views of the fragment_conversation_details_nav layout, under a
 * ScrollView root. This includes two PrireRoEditText fields and two dividers held as plain View.
 * The inflate overloads create the tree and delegate to bind, which resolves each child by id in a
 * fixed order. bind throws on the first child it cannot find, so a binding exists only when all
 * eight lookups succeed.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirero.android.R;
import com.prirero.android.ui.views.PrireRoEditText;

import android.widget.Button;
import androidx.viewbinding.ViewBindings;

public final class FragmentConversationDetailsNavBinding {
  @NonNull
  public final PrireRoEditText addParticipant;

  @NonNull
  public final View div1;

  @NonNull
  public final View div2;

  @NonNull
  public final Button leave;

  @NonNull
  public final TextView membersCount;

  @NonNull
  public final TextView membersLabel;

  @NonNull
  public final LinearLayout participantsContainer;

  @NonNull
  public final PrireRoEditText rename;

  /**
   * Private; bind calls it once every child has been resolved, so none of these arguments is null.
   */
  private FragmentConversationDetailsNavBinding(@NonNull final ScrollView rootView,
      @NonNull final PrireRoEditText addParticipant, @NonNull final View div1,
      @NonNull final View div2, @NonNull final Button leave,
      @NonNull final TextView membersCount, @NonNull final TextView membersLabel,
      @NonNull final LinearLayout participantsContainer, @NonNull final PrireRoEditText rename) {
    this.rootView = rootView;
    this.addParticipant = addParticipant;
    this.div1 = div1;
    this.div2 = div2;
    this.leave = leave;
    this.membersCount = membersCount;
    this.membersLabel = membersLabel;
    this.participantsContainer = participantsContainer;
    this.rename = rename;
  }

  /**
   * Declared after the constructor. Java allows a final field to be assigned in a constructor that
   * appears earlier in the source.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Same instance as getRootView, typed as View.
   */
  @NonNull
  public final View getRoot() {
    return getRootView();
  }

  @NonNull
  public final ScrollView getRootView() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationDetailsNavBinding inflate(
      @NonNull final LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller decides later where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationDetailsNavBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // The false flag makes the inflater return the layout's root rather than the parent. bind
    // depends on that, since it looks for children of this root.
    View root = inflater.inflate(R.layout.fragment_conversation_details_nav, parent, false);
    // Attaching is done here by hand, so parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentConversationDetailsNavBinding.bind(root);
  }

  @NonNull
  public static FragmentConversationDetailsNavBinding bind(@NonNull final View rootView) {
    // Holds the id currently being looked up, so that the error after the labeled block can name
    // it.
    int id;
    missingId: {
      id = R.id.addParticipant;
      PrireRoEditText addParticipant = (PrireRoEditText) ViewBindings.findChildViewById(rootView, id);
      if (addParticipant == null) {
        break missingId;
      }

      id = R.id.div_1;
      // No cast is applied, so a divider of any View subclass satisfies this lookup.
      View div1 = ViewBindings.findChildViewById(rootView, id);
      if (div1 == null) {
        break missingId;
      }

      id = R.id.div_2;
      View div2 = ViewBindings.findChildViewById(rootView, id);
      if (div2 == null) {
        break missingId;
      }

      id = R.id.leave;
      Button leave = (Button) ViewBindings.findChildViewById(rootView, id);
      if (leave == null) {
        break missingId;
      }

      id = R.id.membersCount;
      TextView membersCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (membersCount == null) {
        break missingId;
      }

      id = R.id.membersLabel;
      TextView membersLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (membersLabel == null) {
        break missingId;
      }

      id = R.id.participantsContainer;
      LinearLayout participantsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (participantsContainer == null) {
        break missingId;
      }

      id = R.id.rename;
      PrireRoEditText rename = (PrireRoEditText) ViewBindings.findChildViewById(rootView, id);
      if (rename == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after the eight lookups, so its type is checked last.
      return new FragmentConversationDetailsNavBinding((ScrollView) rootView, addParticipant, div1,
          div2, leave, membersCount, membersLabel, participantsContainer, rename);
    }
    // Reached when a lookup came back null. For example, a missing membersCount is reported by
    // name after addParticipant, both dividers and leave were found, while membersLabel,
    // participantsContainer and rename stay unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
