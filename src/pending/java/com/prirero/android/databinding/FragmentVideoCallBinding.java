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

import support.ButtonsBarrier;
import support.UserInteractionsView;
import support.VideoCallRoot;
import support.ViewFinder;

/**
 * Binds fragment_video_call. The root is a VideoCallRoot, and containerPip is held as a nested
 * RowVideoCallSingleBinding rather than as a raw view.
 */
public final class FragmentVideoCallBinding {
  @NonNull
  private final VideoCallRoot rootView;

  @NonNull
  public final ButtonsBarrier bottomButtonsBarrier;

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
  public final UserInteractionsView userInteractions;

  @NonNull
  public final RecyclerView videoCallRecyclerView;

  /**
   * Returns the VideoCallRoot as a plain View. getRootView returns the same object with its
   * concrete type.
   */
  @NonNull
  public View getRoot() {
    return getRootView();
  }

  private FragmentVideoCallBinding(@NonNull VideoCallRoot rootView,
      @NonNull ButtonsBarrier bottomButtonsBarrier,
      @NonNull RowVideoCallSingleBinding containerPip,
      @NonNull FloatingActionButton fabDisableCamera, @NonNull FloatingActionButton fabHangUp,
      @NonNull FloatingActionButton fabMute, @NonNull FloatingActionButton fabPaxList,
      @NonNull FloatingActionButton fabPip, @NonNull FloatingActionButton fabSwitchCamera,
      @NonNull Button openEmbed, @NonNull UserInteractionsView userInteractions,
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
  public VideoCallRoot getRootView() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not parent, is returned and bound. Attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.fragment_video_call, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoCallBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out reports the first missing view in the order
    // below.
    missingId: {
      id = R.id.bottom_buttons_barrier;
      ButtonsBarrier bottomButtonsBarrier = (ButtonsBarrier) ViewFinder.findViewByIdRecursive(rootView, id);
      if (bottomButtonsBarrier == null) {
        break missingId;
      }

      id = R.id.container_pip;
      // This lookup is kept untyped because the view is only handed to the nested binding, which
      // does its own lookups inside it.
      View containerPip = ViewFinder.findViewByIdRecursive(rootView, id);
      if (containerPip == null) {
        break missingId;
      }
      // If a view inside the container is missing, RowVideoCallSingleBinding.bind throws its own
      // error. That error is raised before any of the later IDs below are checked.
      RowVideoCallSingleBinding binding_containerPip = RowVideoCallSingleBinding.bind(containerPip);

      id = R.id.fab_disable_camera;
      // A view found with a different type throws ClassCastException, not the missing-view error.
      FloatingActionButton fabDisableCamera = (FloatingActionButton) ViewFinder.findViewByIdRecursive(rootView, id);
      if (fabDisableCamera == null) {
        break missingId;
      }

      id = R.id.fab_hang_up;
      FloatingActionButton fabHangUp = (FloatingActionButton) ViewFinder.findViewByIdRecursive(rootView, id);
      if (fabHangUp == null) {
        break missingId;
      }

      id = R.id.fab_mute;
      FloatingActionButton fabMute = (FloatingActionButton) ViewFinder.findViewByIdRecursive(rootView, id);
      if (fabMute == null) {
        break missingId;
      }

      id = R.id.fab_pax_list;
      FloatingActionButton fabPaxList = (FloatingActionButton) ViewFinder.findViewByIdRecursive(rootView, id);
      if (fabPaxList == null) {
        break missingId;
      }

      id = R.id.fab_pip;
      FloatingActionButton fabPip = (FloatingActionButton) ViewFinder.findViewByIdRecursive(rootView, id);
      if (fabPip == null) {
        break missingId;
      }

      id = R.id.fab_switch_camera;
      FloatingActionButton fabSwitchCamera = (FloatingActionButton) ViewFinder.findViewByIdRecursive(rootView, id);
      if (fabSwitchCamera == null) {
        break missingId;
      }

      id = R.id.open_embed;
      Button openEmbed = (Button) ViewFinder.findViewByIdRecursive(rootView, id);
      if (openEmbed == null) {
        break missingId;
      }

      id = R.id.user_interactions;
      UserInteractionsView userInteractions = (UserInteractionsView) ViewFinder.findViewByIdRecursive(rootView, id);
      if (userInteractions == null) {
        break missingId;
      }

      id = R.id.video_call_recycler_view;
      RecyclerView videoCallRecyclerView = (RecyclerView) ViewFinder.findViewByIdRecursive(rootView, id);
      if (videoCallRecyclerView == null) {
        break missingId;
      }

      // The inflated root must be a VideoCallRoot, or this cast throws.
      return new FragmentVideoCallBinding((VideoCallRoot) rootView, bottomButtonsBarrier,
          binding_containerPip, fabDisableCamera, fabHangUp, fabMute, fabPaxList, fabPip,
          fabSwitchCamera, openEmbed, userInteractions, videoCallRecyclerView);
    }
    // Reached only through a break. The NullPointerException names the missing ID by its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
