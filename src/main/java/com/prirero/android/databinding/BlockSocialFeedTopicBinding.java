/*
 * Binds the topic block in the social feed. The inflate overloads build
 * R.layout.block_social_feed_topic and pass the result to bind. bind looks up nine required
 * children by ID and stores them in final public fields beside the root. Callers then work with
 * typed fields such as tvTitle and ivTopicBanner instead of calling findViewById.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirero.android.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

public final class BlockSocialFeedTopicBinding {
    /**
     * Root of the layout. It is cast to ConstraintLayout only in the final constructor call inside
     * bind.
     */
    private final ConstraintLayout rootView;

    public final TextView btnExpand;

    public final Guideline gCenter;

    public final ImageView ivTopicBanner;

    public final LinearLayout llAttachments;

    public final LinearLayout llLeftActions;

    public final LinearLayout llRightActions;

    public final TextView tvDescription;

    public final TextView tvTime;

    public final TextView tvTitle;

    /**
     * Gives the same object as getRootView, widened to View.
     */
    public final View getRoot() {
        return getRootView();
    }

    /**
     * Only bind calls this constructor, and it does so only after every lookup has returned
     * non-null.
     */
    private BlockSocialFeedTopicBinding(ConstraintLayout rootView, TextView btnExpand,
                                        Guideline gCenter, ImageView ivTopicBanner,
                                        LinearLayout llAttachments, LinearLayout llLeftActions,
                                        LinearLayout llRightActions, TextView tvDescription,
                                        TextView tvTime, TextView tvTitle) {
        this.rootView = rootView;
        this.btnExpand = btnExpand;
        this.gCenter = gCenter;
        this.ivTopicBanner = ivTopicBanner;
        this.llAttachments = llAttachments;
        this.llLeftActions = llLeftActions;
        this.llRightActions = llRightActions;
        this.tvDescription = tvDescription;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    public final ConstraintLayout getRootView() {
        return rootView;
    }

    public static BlockSocialFeedTopicBinding inflate(LayoutInflater inflater) {
        // Equivalent to passing a null parent without attaching, so the root gets no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    public static BlockSocialFeedTopicBinding inflate(LayoutInflater inflater,
                                                      ViewGroup parent, boolean attachToParent) {
        // The third argument stays false so that inflate returns the topic layout's own root and
        // not parent. Attaching, when requested, happens through addView. A true attachToParent
        // with a null parent fails at that call.
        View root = inflater.inflate(R.layout.block_social_feed_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BlockSocialFeedTopicBinding bind(View rootView) {
        // Tracks the ID of the lookup in progress, so that after a break it names the view that
        // was missing.
        int id;
        // The nested ifs stop at the first null and break out of the labelled block. The lookup
        // order decides which ID is reported. For example, if tvDescription and tvTime are both
        // absent, only tvDescription is named, because it is checked first.
        missingId: {
            id = R.id.btnExpand;
            // The cast to TextView assumes the layout's btnExpand is a TextView or a subclass. Any
            // other class throws ClassCastException.
            TextView btnExpand = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnExpand != null) {
                id = R.id.gCenter;
                Guideline gCenter = (Guideline) ViewBindings.findChildViewById(rootView, id);
                if (gCenter != null) {
                    id = R.id.ivTopicBanner;
                    ImageView ivTopicBanner = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivTopicBanner != null) {
                        id = R.id.llAttachments;
                        LinearLayout llAttachments = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (llAttachments != null) {
                            id = R.id.llLeftActions;
                            LinearLayout llLeftActions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (llLeftActions != null) {
                                id = R.id.llRightActions;
                                LinearLayout llRightActions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (llRightActions != null) {
                                    id = R.id.tvDescription;
                                    TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvDescription != null) {
                                        id = R.id.tvTime;
                                        TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvTime != null) {
                                            id = R.id.tvTitle;
                                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvTitle != null) {
                                                // Reached only when all nine children exist.
                                                return new BlockSocialFeedTopicBinding((ConstraintLayout) rootView, btnExpand, gCenter, ivTopicBanner, llAttachments, llLeftActions, llRightActions, tvDescription, tvTime, tvTitle);
                                            }

                                            break missingId;
                                        }

                                        break missingId;
                                    }

                                    break missingId;
                                }

                                break missingId;
                            }

                            break missingId;
                        }

                        break missingId;
                    }

                    break missingId;
                }

                break missingId;
            }

            break missingId;
        }

        String missingId2;
        // Turns the numeric ID into its package:id/name form so that the message is readable.
        missingId2 = rootView.getResources().getResourceName(id);
        // Reported as NullPointerException, the same error used for every missing required view in
        // these bindings.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
