/*
 * Wraps the note screen's view tree in a holder exposing eleven looked-up child views and the root
 * as typed public fields. inflate builds the tree from R.layout.fragment_note and passes it to
 * bind. bind checks each id in field-name order and stops at the first missing one with a
 * NullPointerException naming it. The root must be a RelativeLayout, and it is stored twice: as
 * the private rootView behind getRoot and as the public noteRL field.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prirero.android.R;

import android.widget.ImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

public final class FragmentNoteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout attachImagesLayout;

  /**
   * A Guideline is a constraint-layout positioning helper that draws nothing. bind still requires
   * it, so removing it from the layout makes binding fail.
   */
  @NonNull
  public final Guideline gCenter;

  @NonNull
  public final ImageButton ivCamera;

  @NonNull
  public final ImageButton ivGallery;

  @NonNull
  public final ConstraintLayout noteParent;

  /**
   * This is the same object as rootView: bind casts the root into it rather than looking it up by
   * id.
   */
  @NonNull
  public final RelativeLayout noteRL;

  @NonNull
  public final ScrollView noteScrollView;

  /**
   * Typed as plain View, so bind applies no cast and accepts a view of any class under this id.
   * The same holds for popupMenuAnchor.
   */
  @NonNull
  public final View noteSeparator;

  @NonNull
  public final LinearLayout notesLayout;

  @NonNull
  public final ImageView parentIcon;

  @NonNull
  public final TextView parentTitle;

  @NonNull
  public final View popupMenuAnchor;

  /**
   * Parameters follow field order, and bind passes them in the same order. The two
   * ConstraintLayouts, the two ImageButtons and the two plain Views can each be swapped without a
   * compile error, which would silently wire the wrong view.
   */
  private FragmentNoteBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout attachImagesLayout, @NonNull Guideline gCenter,
      @NonNull ImageButton ivCamera, @NonNull ImageButton ivGallery,
      @NonNull ConstraintLayout noteParent, @NonNull RelativeLayout noteRL,
      @NonNull ScrollView noteScrollView, @NonNull View noteSeparator,
      @NonNull LinearLayout notesLayout, @NonNull ImageView parentIcon,
      @NonNull TextView parentTitle, @NonNull View popupMenuAnchor) {
    this.rootView = rootView;
    this.attachImagesLayout = attachImagesLayout;
    this.gCenter = gCenter;
    this.ivCamera = ivCamera;
    this.ivGallery = ivGallery;
    this.noteParent = noteParent;
    this.noteRL = noteRL;
    this.noteScrollView = noteScrollView;
    this.noteSeparator = noteSeparator;
    this.notesLayout = notesLayout;
    this.parentIcon = parentIcon;
    this.parentTitle = parentTitle;
    this.popupMenuAnchor = popupMenuAnchor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when a parent is given, so the parent only supplies layout
    // parameters. The real attach is addView below, which throws a NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_note, parent, false);
    if (attachToParent) {
      // The tree is attached before bind runs, so if bind throws, the inflated tree stays added to
      // the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoteBinding bind(@NonNull View rootView) {
    // On the first missing required view, break out with its id to report it.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first miss. If ivCamera and parentTitle are both
      // absent, the block breaks at ivCamera, the third check, and parentTitle is never searched.
      id = R.id.attachImagesLayout;
      ConstraintLayout attachImagesLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (attachImagesLayout == null) {
        break missingId;
      }

      id = R.id.gCenter;
      // Each cast runs right after its lookup, so a view of the wrong class under an id throws
      // ClassCastException instead of the missing-view error.
      Guideline gCenter = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (gCenter == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ImageButton ivCamera = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivGallery;
      ImageButton ivGallery = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ivGallery == null) {
        break missingId;
      }

      id = R.id.noteParent;
      ConstraintLayout noteParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (noteParent == null) {
        break missingId;
      }

      // The root is taken by a cast, because findChildViewById searches only below the root. This
      // step leaves id unchanged, so a root that is a ViewGroup but not a RelativeLayout fails
      // here with ClassCastException.
      RelativeLayout noteRL = (RelativeLayout) rootView;

      id = R.id.noteScrollView;
      ScrollView noteScrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (noteScrollView == null) {
        break missingId;
      }

      id = R.id.noteSeparator;
      View noteSeparator = ViewBindings.findChildViewById(rootView, id);
      if (noteSeparator == null) {
        break missingId;
      }

      id = R.id.notesLayout;
      LinearLayout notesLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (notesLayout == null) {
        break missingId;
      }

      id = R.id.parentIcon;
      ImageView parentIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (parentIcon == null) {
        break missingId;
      }

      id = R.id.parentTitle;
      TextView parentTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (parentTitle == null) {
        break missingId;
      }

      id = R.id.popupMenuAnchor;
      View popupMenuAnchor = ViewBindings.findChildViewById(rootView, id);
      if (popupMenuAnchor == null) {
        break missingId;
      }

      // Reaching this return means all eleven lookups succeeded. The root is passed twice, once as
      // rootView and once as noteRL.
      return new FragmentNoteBinding((RelativeLayout) rootView, attachImagesLayout, gCenter,
          ivCamera, ivGallery, noteParent, noteRL, noteScrollView, noteSeparator, notesLayout,
          parentIcon, parentTitle, popupMenuAnchor);
    }
    // id holds the constant of the failed lookup, and getResourceName expands it to a
    // package:type/entry name, such as one ending in id/ivCamera.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
