/*
 * Shows one carousel page: an image with a title and up to three captions, all taken from the
 * fragment arguments and optionally styled by JSON directives. onCreateView fills in the texts,
 * starts the image load and applies any directives set earlier through setDirectives. Once the
 * image has loaded, its parent is resized to match the image and the golden caption is placed at a
 * fixed proportion of the image's height. showData and hideData toggle only the fields that have
 * content, and addOnTapAction wires the image to the nav fragment's LastPageTap events; all of
 * these need the views created in onCreateView.
 */
package com.prirero.android.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fasterxml.jackson.databind.JsonNode;
import com.prirero.android.R;
import com.prirero.android.helpers.Themer;
import com.prirero.android.models.NavEvent;
import com.prirero.android.models.navdoc.NavDoc;
import com.prirero.android.utils.RenderValues;

import app.ImageLoader;
import common.Logger;

/**
 * A fragment representing a single page in the carousel
 */
public class CarouselPageFragment extends Fragment {
    protected static final String TAG = CarouselPageFragment.class.getSimpleName();

    /**
     * Views assigned in onCreateView; the public methods below read them, so they can be called
     * only after the view exists.
     */
    ImageView imageView;
    private TextView title;
    private TextView captionTop;
    TextView captionGolden;
    private TextView captionBottom;

    /**
     * Texts read from the arguments. A null or empty value leaves the matching view untouched here
     * and in showData and hideData.
     */
    private String imageTitle;
    private String imageCaptionTop;
    private String imageCaptionGolden;
    private String imageCaptionBottom;
    private String imgPath;

    /**
     * Theming directives. They must be set before onCreateView, because this class applies them
     * only there.
     */
    private JsonNode mDirectives;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_carousel_page, container, false);
        imageView = (ImageView) rootView.findViewById(R.id.image);
        title = (TextView) rootView.findViewById(R.id.title);
        captionTop = (TextView) rootView.findViewById(R.id.caption_top);
        captionGolden = (TextView) rootView.findViewById(R.id.caption_golden);
        captionBottom = (TextView) rootView.findViewById(R.id.caption_bottom);

        // The arguments bundle must be present. An absent key yields null, which the isEmpty
        // checks below treat as no text.
        imageTitle = getArguments().getString("title");
        imageCaptionTop = getArguments().getString("caption_top");
        imageCaptionGolden = getArguments().getString("caption_golden");
        imageCaptionBottom = getArguments().getString("caption_bottom");
        imgPath = getArguments().getString("img");

        if (!TextUtils.isEmpty(imageTitle)) {
            title.setText(imageTitle);
        }

        if (!TextUtils.isEmpty(imageCaptionTop)) {
            captionTop.setText(imageCaptionTop);
        }

        if (!TextUtils.isEmpty(imageCaptionGolden)) {
            captionGolden.setText(imageCaptionGolden);
        }

        if (!TextUtils.isEmpty(imageCaptionBottom)) {
            captionBottom.setText(imageCaptionBottom);
        }

        // The listener fires once the image has loaded. The layout work is posted to imageView so
        // it runs on the view's message queue and reads the sizes the view has at that time.
        ImageLoader.loadImageWithListener(
                imgPath,
                imageView,
                new ImageLoader.ImageLoadListener() {
                    @Override
                    public void onLoadingComplete(Drawable drawable) {
                        imageView.post(new Runnable() {
                            @Override
                            public void run() {
                                // Size the image's parent to match the loaded image
                                ((View) imageView.getParent()).getLayoutParams().width = imageView.getWidth();
                                ((View) imageView.getParent()).getLayoutParams().height = imageView.getHeight();

                                // Positioning the caption
                                // With this, the caption's position won't be affected by its size
                                // The caption is put at 62% of the image's height
                                if (!TextUtils.isEmpty(imageCaptionGolden)) {
                                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) captionGolden.getLayoutParams();
                                    // Example: an image 500 pixels tall puts the caption's top
                                    // edge 310 pixels down, whatever the caption's own height.
                                    params.setMargins(0, (int)(imageView.getHeight() * 0.62), 0, 0);
                                    captionGolden.setLayoutParams(params);
                                }
                            }
                        });
                    }
                }
        );

        // Within this class, directives stored after this point are not applied to this view.
        if (mDirectives != null) {
            themeViews(mDirectives);
        }

        return rootView;
    }

    /**
     * Only fields that have text are made visible, so a page without a caption never shows an
     * empty caption view.
     */
    public void showData() {
        // Show title if we have it
        if (!TextUtils.isEmpty(imageTitle)) {
            title.setVisibility(View.VISIBLE);
        }

        // Show top caption if we have it
        if (!TextUtils.isEmpty(imageCaptionTop)) {
            captionTop.setVisibility(View.VISIBLE);
        }

        // Show golden caption if we have it
        if (!TextUtils.isEmpty(imageCaptionGolden)) {
            captionGolden.setVisibility(View.VISIBLE);
        }

        // Show bottom caption if we have it
        if (!TextUtils.isEmpty(imageCaptionBottom)) {
            captionBottom.setVisibility(View.VISIBLE);
        }
    }

    public void hideData() {
        // Hide title if we have it
        if (!TextUtils.isEmpty(imageTitle)) {
            // The title is made INVISIBLE and keeps its space in the layout, while the captions
            // are removed from the layout with GONE.
            title.setVisibility(View.INVISIBLE);
        }

        // Hide top caption if we have it
        if (!TextUtils.isEmpty(imageCaptionTop)) {
            captionTop.setVisibility(View.GONE);
        }

        // Hide golden caption if we have it
        if (!TextUtils.isEmpty(imageCaptionGolden)) {
            captionGolden.setVisibility(View.GONE);
        }

        // Hide bottom caption if we have it
        if (!TextUtils.isEmpty(imageCaptionBottom)) {
            captionBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Executes the NavDoc's events of LastPageTap type on the provided navFragment
     * when the image is tapped.
     *
     * @param navFragment to execute events on
     * @param navDoc to use for NavEvent
     */
    public void addOnTapAction(final NavFragment navFragment, final NavDoc navDoc) {
        // Each tap runs the events with an empty RenderValues, so no page values are passed to
        // them.
        imageView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        navFragment.executeEvents(navDoc.getNavEventSpecs(), NavEvent.NavEventType.LastPageTap, new RenderValues());
                    }
                }
        );
    }

    protected void themeViews(JsonNode directives) {
        
        // The title is themed from the root directives, while each caption takes its own sub-node;
        // all four look up the same "title" key inside their node.
        Themer.theme("title", title, directives, null);
        Themer.theme("title", captionTop, directives.get("header_view"), null);
        Themer.theme("title", captionGolden, directives.get("content_view"), null);
        Themer.theme("title", captionBottom, directives.get("footer_view"), null);

        // Align the top caption
        try {
            // JsonNode.get returns null for a missing key, so any absent step in this chain throws
            // and lands in the catch. The catch only logs and leaves the alignment unchanged.
            String alignment = directives.get("header_view").get("title").get("alignment").asText();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) captionTop.getLayoutParams();
            // Only "left" and "right" add a rule; any other value keeps the layout's default
            // position.
            if (alignment.equals("left")) {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            }
            else if (alignment.equals("right")) {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            }
            captionTop.setLayoutParams(layoutParams);
        } catch (Exception e) {
            Logger.warnArgs(new Object[]{TAG, "No alignment for top caption"},
                    803997052, -803997051, (int) System.currentTimeMillis());
        }

        // Align the golden caption
        try {
            // Same lookup for the golden caption under content_view; a missing path is only
            // logged.
            String alignment = directives.get("content_view").get("title").get("alignment").asText();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) captionGolden.getLayoutParams();
            if (alignment.equals("left")) {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            }
            else if (alignment.equals("right")) {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            }
            captionGolden.setLayoutParams(layoutParams);
        } catch (Exception e) {
            Logger.warnArgs(new Object[]{TAG, "No alignment for golden caption"},
                    803997052, -803997051, (int) System.currentTimeMillis());
        }

        // Align the bottom caption
        try {
            // Same lookup for the bottom caption under footer_view; a missing path is only logged.
            String alignment = directives.get("footer_view").get("title").get("alignment").asText();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) captionBottom.getLayoutParams();
            if (alignment.equals("left")) {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            }
            else if (alignment.equals("right")) {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            }
            captionBottom.setLayoutParams(layoutParams);
        } catch (Exception e) {
            Logger.warnArgs(new Object[]{TAG, "No alignment for bottom caption"},
                    803997052, -803997051, (int) System.currentTimeMillis());
        }
    }

    public JsonNode getDirectives() {
        return mDirectives;
    }

    /**
     * Must be called before the view is created for the directives to take effect; see
     * mDirectives.
     */
    public void setDirectives(JsonNode directives) {
        mDirectives = directives;
    }

}
