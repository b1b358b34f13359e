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

import o.ContainerLayout;
import o.GCenterView;
import o.ImageButtonView;
import o.NoteParentView;
import o.ViewFinder;

/**
 * Holds the views of R.layout.fragment_note. The constructor is private and reached only through
 * bind, which throws rather than build a binding with a null field.
 */
public final class FragmentNoteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ContainerLayout attachImagesLayout;

  @NonNull
  public final GCenterView gCenter;

  @NonNull
  public final ImageButtonView ivCamera;

  @NonNull
  public final ImageButtonView ivGallery;

  @NonNull
  public final NoteParentView noteParent;

  @NonNull
  public final RelativeLayout noteRL;

  @NonNull
  public final ScrollView noteScrollView;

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
   * Parameter order must match the call in bind. ivCamera and ivGallery share a type and sit side
   * by side, so swapping them still compiles and silently wires the wrong view.
   */
  private FragmentNoteBinding(@NonNull RelativeLayout rootView,
      @NonNull ContainerLayout attachImagesLayout, @NonNull GCenterView gCenter,
      @NonNull ImageButtonView ivCamera, @NonNull ImageButtonView ivGallery,
      @NonNull NoteParentView noteParent, @NonNull RelativeLayout noteRL,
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only lends layout params. attachToParent needs a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoteBinding bind(@NonNull View rootView) {
    // On the first missing required view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.attachImagesLayout;
      ContainerLayout attachImagesLayout = (ContainerLayout) ViewFinder.findViewByIdRecursive(rootView, id);
      if (attachImagesLayout == null) {
        break missingId;
      }

      id = R.id.gCenter;
      GCenterView gCenter = (GCenterView) ViewFinder.findViewByIdRecursive(rootView, id);
      if (gCenter == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ImageButtonView ivCamera = (ImageButtonView) ViewFinder.findViewByIdRecursive(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivGallery;
      ImageButtonView ivGallery = (ImageButtonView) ViewFinder.findViewByIdRecursive(rootView, id);
      if (ivGallery == null) {
        break missingId;
      }

      id = R.id.noteParent;
      NoteParentView noteParent = (NoteParentView) ViewFinder.findViewByIdRecursive(rootView, id);
      if (noteParent == null) {
        break missingId;
      }

      // noteRL is the root itself, not a child lookup, so it cannot be missing. A root that is not
      // a RelativeLayout throws ClassCastException here, after the five lookups above have run.
      RelativeLayout noteRL = (RelativeLayout) rootView;

      id = R.id.noteScrollView;
      ScrollView noteScrollView = (ScrollView) ViewFinder.findViewByIdRecursive(rootView, id);
      if (noteScrollView == null) {
        break missingId;
      }

      id = R.id.noteSeparator;
      // noteSeparator and popupMenuAnchor stay plain View, so a view of any type with those ids is
      // accepted.
      View noteSeparator = ViewFinder.findViewByIdRecursive(rootView, id);
      if (noteSeparator == null) {
        break missingId;
      }

      id = R.id.notesLayout;
      LinearLayout notesLayout = (LinearLayout) ViewFinder.findViewByIdRecursive(rootView, id);
      if (notesLayout == null) {
        break missingId;
      }

      id = R.id.parentIcon;
      ImageView parentIcon = (ImageView) ViewFinder.findViewByIdRecursive(rootView, id);
      if (parentIcon == null) {
        break missingId;
      }

      id = R.id.parentTitle;
      TextView parentTitle = (TextView) ViewFinder.findViewByIdRecursive(rootView, id);
      if (parentTitle == null) {
        break missingId;
      }

      id = R.id.popupMenuAnchor;
      View popupMenuAnchor = ViewFinder.findViewByIdRecursive(rootView, id);
      if (popupMenuAnchor == null) {
        break missingId;
      }

      return new FragmentNoteBinding((RelativeLayout) rootView, attachImagesLayout, gCenter,
          ivCamera, ivGallery, noteParent, noteRL, noteScrollView, noteSeparator, notesLayout,
          parentIcon, parentTitle, popupMenuAnchor);
    }
    // id holds the id whose lookup returned null. getResourceName turns it into the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
