/*
 * Rebuilds a toolbar container from a nav document's list of toolbar items. populate clears the
 * container and walks the items in order. Buttons and image buttons are inflated from one shared
 * layout, spaces are recorded on a SpacerLinearLayout, and segment rows are inflated with one
 * segment per element. Titles, image paths and tap targets go through TemplateRenderer with the
 * given render values. Each clickable view gets a listener that holds its rendered tap targets and
 * the fragment.
 */
package o;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

import com.prirero.android.helpers.ThemeHelper;
import com.prirero.android.helpers.Themer;
import com.prirero.android.models.NavEvent;
import com.prirero.android.models.ToolbarItem;
import com.prirero.android.models.navdoc.NavDoc;
import com.prirero.android.utils.RenderValues;

import app.ImageLoader;
import app.SpacerLinearLayout;
import common.EventClickListener;
import common.TemplateRenderer;

import java.util.ArrayList;

public final class ToolbarHelper {
    static String TAG = "ToolbarHelper";

    public static void populate(final NavDoc navDoc, final RenderValues renderValues, final ViewGroup viewGroup, final Fragment fragment) {
        // An empty toolbar returns before removeAllViews, so the container keeps the views it
        // already had.
        if (navDoc.getToolbar().isEmpty()) {
            return;
        }
        final LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        viewGroup.removeAllViews();
        for (final ToolbarItem item : navDoc.getToolbar()) {
            final ToolbarItem.ToolbarItemType itemType = item.getItemType();
            // Both button kinds inflate the same layout, which holds a Button and an ImageButton;
            // only the one that matches the item type is filled in, wired and made visible.
            if (itemType == ToolbarItem.ToolbarItemType.Button || itemType == ToolbarItem.ToolbarItemType.ImageButton) {
                final String title = TemplateRenderer.render(item.getTitle(), renderValues);
                final String image = TemplateRenderer.render(item.getImage(), renderValues);
                final NavEvent.NavEventType tap = NavEvent.NavEventType.Tap;
                // Only Tap events count, so an item without any still gets a listener, holding an
                // empty target list.
                final java.util.List<String> tapTargets = tapTargets(item.getEvents(), renderValues);
                final EventClickListener clickListener = new EventClickListener(tapTargets, fragment);
                final ViewGroup viewGroup2 = (ViewGroup)from.inflate(com.prirero.android.R.layout.button_toolbar, viewGroup, false);
                final ViewGroup.LayoutParams layoutParams = viewGroup2.getLayoutParams();
                // -1 is MATCH_PARENT, so each button fills the container's height.
                if (layoutParams != null) {
                    layoutParams.height = -1;
                }
                if (itemType == ToolbarItem.ToolbarItemType.Button) {
                    final Button button = (Button)viewGroup2.findViewById(com.prirero.wipo.R.id.button);
                    button.setText(title);
                    button.setOnClickListener(clickListener);
                    // 0 is View.VISIBLE.
                    button.setVisibility(0);
                    // The button is styled as "bar_button" using the theme's nav entry for this
                    // document's id.
                    Themer.styleView("bar_button", button, ThemeHelper.getInstance().getTheme().getNav(navDoc.getId()));
                }
                else {
                    final ImageButton imageButton = (ImageButton)viewGroup2.findViewById(com.prirero.wipo.R.id.image_button);
                    imageButton.setOnClickListener(clickListener);
                    imageButton.setVisibility(0);
                    // When the image finishes loading, requestLayout lets the button measure
                    // itself again around the new drawable.
                    ImageLoader.loadImageWithListener(image, imageButton, new ImageLoader.ImageLoadListener() {
                        @Override
                        public void onLoadingComplete(final android.graphics.drawable.Drawable drawable) {
                            imageButton.requestLayout();
                        }
                    });
                }
                viewGroup.addView(viewGroup2);
            }
            else if (itemType == ToolbarItem.ToolbarItemType.Space && viewGroup instanceof SpacerLinearLayout) {
                // Spaces go into the container's items list, not in as child views, and only when
                // the group is a SpacerLinearLayout. A width above 0 gives a fixed space; 0 or less
                // gives a flexible one.
                final int width = item.getWidth();
                if (width > 0) {
                    final SpacerLinearLayout toolbarContainer = (SpacerLinearLayout)viewGroup;
                    toolbarContainer.trackedViews.add(new SpacerLinearLayout.FixedSpace(toolbarContainer.getContext(), width));
                }
                else {
                    final SpacerLinearLayout toolbarContainer2 = (SpacerLinearLayout)viewGroup;
                    toolbarContainer2.trackedViews.add(new SpacerLinearLayout.FlexibleSpace(toolbarContainer2.getContext()));
                    toolbarContainer2.distributeSpace = true;
                }
            }
            else if (itemType == ToolbarItem.ToolbarItemType.SegmentedControl) {
                final WebRtcAudioTrackAudioTrackStartErrorCode segmentedControl = (WebRtcAudioTrackAudioTrackStartErrorCode)from.inflate(com.prirero.android.R.layout.segmentedcontrol_toolbar, viewGroup, false);
                ThemeHelper.getInstance().getTheme().getNav(navDoc.getId());
                for (final ToolbarItem.SegmentedControlElement segmentedControlElement : item.getElements()) {
                    final String value = TemplateRenderer.render(segmentedControlElement.getTitle(), renderValues);
                    final WebRtcAudioTrackAudioTrackStartErrorCode.Segment segment = new WebRtcAudioTrackAudioTrackStartErrorCode.Segment(segmentedControl.getContext(), value);
                    // Each segment is both tracked in items and added as a child view, and it gets
                    // its own listener built from that element's rendered tap targets.
                    segmentedControl.items.add(segment);
                    segmentedControl.addView(segment);
                    final NavEvent.NavEventType tap2 = NavEvent.NavEventType.Tap;
                    final java.util.List<String> tapTargets2 = tapTargets(segmentedControlElement.getEvents(), renderValues);
                    segment.setOnClickListener(new SegmentClickListener(segment, tapTargets2, fragment));
                }
                // Padding is applied once, after every segment has been added.
                segmentedControl.applyPadding();
                viewGroup.addView(segmentedControl);
            }
        }
    }
    
    /**
     * Keeps the rendered targets of Tap events in list order, duplicates included; a list with no
     * Tap events gives an empty list.
     */
    private static java.util.List<String> tapTargets(final java.util.List<NavEvent> list, final RenderValues renderValues) {
        final ArrayList<String> list2 = new ArrayList<String>();
        for (final NavEvent navEvent : list) {
            if (navEvent.getType() != NavEvent.NavEventType.Tap) {
                continue;
            }
            list2.add(TemplateRenderer.render(navEvent.getTarget(), renderValues));
        }
        return list2;
    }
}
