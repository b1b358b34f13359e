/*
 * Inflates fragment_player or takes an already inflated root, then bind looks up the mute button,
 * player view and toolbar by ID, in that order, among the root's descendants. The first ID with no
 * matching view ends the lookups with a NullPointerException naming it; when all are found, the
 * root is cast to ConstraintLayout and stored with them. Both inflate overloads go through bind,
 * so both fail the same way.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import com.prirero.android.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import o.PlayerView;
import androidx.viewbinding.ViewBindings;

/**
 * Typed handles to the three required views of fragment_player, rooted at a ConstraintLayout.
 */
public final class FragmentPlayerBinding {
  private final ConstraintLayout rootView;

  public final Button buttonMutePlayer;

  public final PlayerView playerView;

  public final Toolbar toolbar;

  private FragmentPlayerBinding(final ConstraintLayout rootView, final Button buttonMutePlayer,
      final PlayerView playerView, final Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonMutePlayer = buttonMutePlayer;
    this.playerView = playerView;
    this.toolbar = toolbar;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentPlayerBinding inflate(final LayoutInflater LayoutInflater) {
    return inflate(LayoutInflater, null, false);
  }

  public static FragmentPlayerBinding inflate(final LayoutInflater LayoutInflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Attach is false here so the inflater returns the layout root itself; attaching happens below
    // and requires a non-null parent.
    final View root = LayoutInflater.inflate(R.layout.fragment_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPlayerBinding bind(final View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so the code after this block can name the
    // one that was missing.
    missingId: {
      id = R.id.button_mute_player;
      // findChildViewById skips rootView itself and returns null when rootView is not a ViewGroup,
      // so such a root is reported as missing button_mute_player.
      Button buttonMutePlayer = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonMutePlayer == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached when all three lookups succeeded; a root that is not a ConstraintLayout
      // throws ClassCastException here rather than the missing-view error.
      return new FragmentPlayerBinding((ConstraintLayout) rootView, buttonMutePlayer, playerView, toolbar);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
