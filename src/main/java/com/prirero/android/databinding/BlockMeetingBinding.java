package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirero.android.R;

import o.BarrierView;
import o.ElevatedCardView;
import o.MeetingBlockLayout;
import o.ViewFinder;

/**
 * Holds the nine views of block_meeting. rootCardView and rootView refer to the same card object.
 */
public final class BlockMeetingBinding {
  @NonNull
  private final ElevatedCardView rootView;

  @NonNull
  public final BarrierView barrier1;

  @NonNull
  public final MeetingBlockLayout blockMeetingLayout;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView locationTextView;

  @NonNull
  public final LinearLayout rightLinearLayout;

  @NonNull
  public final ElevatedCardView rootCardView;

  @NonNull
  public final ImageView statusImageView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView titleTextView;

  private BlockMeetingBinding(@NonNull ElevatedCardView rootView, @NonNull BarrierView barrier1,
      @NonNull MeetingBlockLayout blockMeetingLayout, @NonNull TextView dateTextView,
      @NonNull TextView locationTextView, @NonNull LinearLayout rightLinearLayout,
      @NonNull ElevatedCardView rootCardView, @NonNull ImageView statusImageView,
      @NonNull TextView timeTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.barrier1 = barrier1;
    this.blockMeetingLayout = blockMeetingLayout;
    this.dateTextView = dateTextView;
    this.locationTextView = locationTextView;
    this.rightLinearLayout = rightLinearLayout;
    this.rootCardView = rootCardView;
    this.statusImageView = statusImageView;
    this.timeTextView = timeTextView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public final View getRoot() {
    return getRootView();
  }

  @NonNull
  public final ElevatedCardView getRootView() {
    return rootView;
  }

  @NonNull
  public static BlockMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, layout params come from it. Attaching with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.block_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockMeetingBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Eight IDs are looked up in field order. The first lookup that yields null ends binding, so
    // when several views are missing, only the earliest ID appears in the message.
    missingId: {
      id = R.id.barrier_1;
      BarrierView barrier1 = (BarrierView) ViewFinder.findViewByIdRecursive(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.blockMeetingLayout;
      MeetingBlockLayout blockMeetingLayout =
          (MeetingBlockLayout) ViewFinder.findViewByIdRecursive(rootView, id);
      if (blockMeetingLayout == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = (TextView) ViewFinder.findViewByIdRecursive(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.locationTextView;
      TextView locationTextView = (TextView) ViewFinder.findViewByIdRecursive(rootView, id);
      if (locationTextView == null) {
        break missingId;
      }

      id = R.id.rightLinearLayout;
      LinearLayout rightLinearLayout =
          (LinearLayout) ViewFinder.findViewByIdRecursive(rootView, id);
      if (rightLinearLayout == null) {
        break missingId;
      }

      // This step sets no id because the root is reused, not looked up. A root that is not an
      // ElevatedCardView throws ClassCastException here, after five lookups have already passed.
      ElevatedCardView rootCardView = (ElevatedCardView) rootView;

      id = R.id.statusImageView;
      ImageView statusImageView = (ImageView) ViewFinder.findViewByIdRecursive(rootView, id);
      if (statusImageView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = (TextView) ViewFinder.findViewByIdRecursive(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewFinder.findViewByIdRecursive(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // rootView is cast again here. It is the same object already held as rootCardView.
      return new BlockMeetingBinding((ElevatedCardView) rootView, barrier1, blockMeetingLayout,
          dateTextView, locationTextView, rightLinearLayout, rootCardView, statusImageView,
          timeTextView, titleTextView);
    }
    // The message carries the resource name in package:type/entry form, not the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
