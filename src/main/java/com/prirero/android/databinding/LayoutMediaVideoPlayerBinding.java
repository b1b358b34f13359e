/*
 * Binds the layout_media_video_player tree to typed fields: a RelativeLayout holding a VideoView
 * surface, a thumbnail, a time label, progress views and several tap controls. Both inflate
 * overloads end in bind, which looks up twelve children in a fixed order. It stops at the first
 * one absent and throws a NullPointerException that names its resource entry. A returned binding
 * therefore has every field non-null, and each field points into the one tree passed to bind.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.prirero.android.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutMediaVideoPlayerBinding {
    private final RelativeLayout rootView;

    /**
     * Typed as plain View, so bind takes whatever view carries this id without a cast; any widget
     * type is accepted.
     */
    public final View bufferBar;

    public final LinearLayout controlsLayout;

    public final FrameLayout forwardControl;

    public final FrameLayout playPauseRepeatControl;

    public final ImageView playPauseRepeatImage;

    public final VideoView playerSurface;

    public final ProgressBar progressBar;

    public final FrameLayout replayControl;

    public final FrameLayout seekbarLayout;

    public final ImageView thumbnailImage;

    public final TextView timeText;

    /**
     * Like bufferBar, held as View with no cast, so its concrete type in the layout can change
     * without touching this class.
     */
    public final View videoProgressBar;

    public final View getRoot() {
        return getRootView();
    }

  private LayoutMediaVideoPlayerBinding(RelativeLayout rootView,
            View bufferBar, LinearLayout controlsLayout,
            FrameLayout forwardControl, FrameLayout playPauseRepeatControl,
            ImageView playPauseRepeatImage, VideoView playerSurface,
            ProgressBar progressBar, FrameLayout replayControl,
            FrameLayout seekbarLayout, ImageView thumbnailImage,
            TextView timeText, View videoProgressBar) {
    this.rootView = rootView;
    this.bufferBar = bufferBar;
    this.controlsLayout = controlsLayout;
    this.forwardControl = forwardControl;
    this.playPauseRepeatControl = playPauseRepeatControl;
    this.playPauseRepeatImage = playPauseRepeatImage;
    this.playerSurface = playerSurface;
    this.progressBar = progressBar;
    this.replayControl = replayControl;
    this.seekbarLayout = seekbarLayout;
    this.thumbnailImage = thumbnailImage;
    this.timeText = timeText;
    this.videoProgressBar = videoProgressBar;
  }

    public final RelativeLayout getRootView() {
        return rootView;
    }

    public static LayoutMediaVideoPlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets false so the parent only shapes layout params. With attachToParent true
     * the view is added afterwards, and a null parent then makes addView throw a
     * NullPointerException.
     */
    public static LayoutMediaVideoPlayerBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_media_video_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutMediaVideoPlayerBinding bind(View rootView) {
        // Each step assigns id before searching, so when the block is left early id still names
        // the failed lookup. The checks run in declaration order, from bufferBar to
        // videoProgressBar.
        int id;
        missingId:
        {
            id = R.id.bufferBar;
            View bufferBar = ViewBindings.findChildViewById(rootView, id);
            if (bufferBar == null) {
                break missingId;
            }

            id = R.id.controlsLayout;
            LinearLayout controlsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (controlsLayout == null) {
                break missingId;
            }

            id = R.id.forwardControl;
            FrameLayout forwardControl = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (forwardControl == null) {
                break missingId;
            }

            id = R.id.playPauseRepeatControl;
            FrameLayout playPauseRepeatControl = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (playPauseRepeatControl == null) {
                break missingId;
            }

            id = R.id.playPauseRepeatImage;
            ImageView playPauseRepeatImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (playPauseRepeatImage == null) {
                break missingId;
            }

            id = R.id.playerSurface;
            // A view with this id that is not a VideoView throws ClassCastException here, a
            // different failure from the missing-view exception.
            VideoView playerSurface = (VideoView) ViewBindings.findChildViewById(rootView, id);
            if (playerSurface == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.replayControl;
            FrameLayout replayControl = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (replayControl == null) {
                break missingId;
            }

            // If both seekbarLayout and videoProgressBar are absent, the break here fires first,
            // so the message names seekbarLayout only.
            id = R.id.seekbarLayout;
            FrameLayout seekbarLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (seekbarLayout == null) {
                break missingId;
            }

            id = R.id.thumbnailImage;
            ImageView thumbnailImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (thumbnailImage == null) {
                break missingId;
            }

            id = R.id.timeText;
            TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.videoProgressBar;
            View videoProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (videoProgressBar == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only here, after all lookups, so a wrong root
            // type surfaces as ClassCastException rather than a missing-id message.
            return new LayoutMediaVideoPlayerBinding((RelativeLayout) rootView, bufferBar,
                    controlsLayout, forwardControl, playPauseRepeatControl, playPauseRepeatImage,
                    playerSurface, progressBar, replayControl, seekbarLayout, thumbnailImage,
                    timeText, videoProgressBar);
        }
        // getResourceName turns the numeric id into a name of the form package:id/timeText, so the
        // message shows the entry rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
