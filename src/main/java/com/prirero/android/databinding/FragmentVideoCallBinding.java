/*
 * Wraps the view tree of the fragment_video_call layout: a barrier, six floating action buttons,
 * an embed button, a plain user-interaction view, a RecyclerView and a nested binding for the
 * container_pip view. inflate builds the tree and passes its root to bind, which is the only path
 * to the private constructor. bind looks the children up in a fixed order and builds the nested
 * binding as soon as container_pip is found. It throws a NullPointerException naming the first ID
 * that returns null. Every field is final.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prirero.android.R;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

/**
 * Binds fragment_video_call. The root is a ConstraintLayout, and containerPip is held as a nested
 * RowVideoCallSingleBinding rather than as a raw view.
 */
public final class FragmentVideoCallBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier bottomButtonsBarrier;

  @NonNull
  public final RowVideoCallSingleBinding containerPip;

  @NonNull
  public final FloatingActionButton fabDisableCamera;

  @NonNull
  public final FloatingActionButton fabHangUp;

  @NonNull
  public final FloatingActionButton fabMute;

  @NonNull
  public final FloatingActionButton fabPaxList;

  @NonNull
  public final FloatingActionButton fabPip;

  @NonNull
  public final FloatingActionButton fabSwitchCamera;

  @NonNull
  public final Button openEmbed;

  @NonNull
  public final View userInteractions;

  @NonNull
  public final RecyclerView videoCallRecyclerView;

  /**
   * Returns the ConstraintLayout as a plain View. getRootView returns the same object with its
   * concrete type.
   */
  @NonNull
  public View getRoot() {
    return getRootView();
  }

  /**
   * Receives the nested RowVideoCallSingleBinding, not the raw container_pip view, so callers
   * reach that subtree through that binding.
   */
  private FragmentVideoCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bottomButtonsBarrier,
      @NonNull RowVideoCallSingleBinding containerPip,
      @NonNull FloatingActionButton fabDisableCamera, @NonNull FloatingActionButton fabHangUp,
      @NonNull FloatingActionButton fabMute, @NonNull FloatingActionButton fabPaxList,
      @NonNull FloatingActionButton fabPip, @NonNull FloatingActionButton fabSwitchCamera,
      @NonNull Button openEmbed, @NonNull View userInteractions,
      @NonNull RecyclerView videoCallRecyclerView) {
    this.rootView = rootView;
    this.bottomButtonsBarrier = bottomButtonsBarrier;
    this.containerPip = containerPip;
    this.fabDisableCamera = fabDisableCamera;
    this.fabHangUp = fabHangUp;
    this.fabMute = fabMute;
    this.fabPaxList = fabPaxList;
    this.fabPip = fabPip;
    this.fabSwitchCamera = fabSwitchCamera;
    this.openEmbed = openEmbed;
    this.userInteractions = userInteractions;
    this.videoCallRecyclerView = videoCallRecyclerView;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); the caller adds the detached root to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, which bind requires, while the parent
    // still supplies layout params. When attachToParent is true, the root is added here and parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_video_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoCallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A Barrier is a ConstraintLayout helper view, so it is found by ID like the other children.
      id = R.id.bottom_buttons_barrier;
      Barrier bottomButtonsBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsBarrier == null) {
        break missingId;
      }

      id = R.id.container_pip;
      // Left as a plain View because it is handed to RowVideoCallSingleBinding.bind rather than
      // stored.
      View containerPip = ViewBindings.findChildViewById(rootView, id);
      if (containerPip == null) {
        break missingId;
      }
      // Runs right after container_pip is found and before fab_disable_camera is looked up, so
      // whatever this nested bind does on its view happens before the remaining checks.
      RowVideoCallSingleBinding binding_containerPip = RowVideoCallSingleBinding.bind(containerPip);

      id = R.id.fab_disable_camera;
      FloatingActionButton fabDisableCamera = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabDisableCamera == null) {
        break missingId;
      }

      id = R.id.fab_hang_up;
      FloatingActionButton fabHangUp = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabHangUp == null) {
        break missingId;
      }

      id = R.id.fab_mute;
      FloatingActionButton fabMute = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabMute == null) {
        break missingId;
      }

      id = R.id.fab_pax_list;
      FloatingActionButton fabPaxList = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabPaxList == null) {
        break missingId;
      }

      id = R.id.fab_pip;
      FloatingActionButton fabPip = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabPip == null) {
        break missingId;
      }

      id = R.id.fab_switch_camera;
      FloatingActionButton fabSwitchCamera = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabSwitchCamera == null) {
        break missingId;
      }

      id = R.id.open_embed;
      Button openEmbed = (Button) ViewBindings.findChildViewById(rootView, id);
      if (openEmbed == null) {
        break missingId;
      }

      id = R.id.user_interactions;
      // The cast to View narrows nothing, so any view type with this ID is accepted; only its
      // absence fails.
      View userInteractions = (View) ViewBindings.findChildViewById(rootView, id);
      if (userInteractions == null) {
        break missingId;
      }

      id = R.id.video_call_recycler_view;
      RecyclerView videoCallRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (videoCallRecyclerView == null) {
        break missingId;
      }

      // The inflated root must be a ConstraintLayout, or this cast throws.
      return new FragmentVideoCallBinding((ConstraintLayout) rootView, bottomButtonsBarrier,
          binding_containerPip, fabDisableCamera, fabHangUp, fabMute, fabPaxList, fabPip,
          fabSwitchCamera, openEmbed, userInteractions, videoCallRecyclerView);
    }
    // For example, if every lookup through fab_pip succeeds but fab_switch_camera does not, id
    // holds R.id.fab_switch_camera, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
