/*
 * Wraps a submenu layout in a horizontal or vertical scroll view chosen from the parent panel's
 * arrow position, and paints a background with 8-pixel rounded corners that is square on the side
 * that position names. Each measure pass decides the orientation: it creates the needed scroll
 * view on first use, detaches the other one, moves the menu into the active one and measures it,
 * so layout only positions whichever view measuring attached. The stored background color is
 * reapplied each time updateBackground rebuilds the drawable, which happens on color changes, on
 * scroll view creation and on changed layouts.
 */
package o;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import com.pspdfkit.ui.toolbar.ContextualToolbarMenuItem;
import com.pspdfkit.ui.toolbar.ToolbarCoordinatorLayout;
import com.pspdfkit.ui.toolbar.ToolbarCoordinatorLayout.LayoutParams.Position;

import java.util.List;

public final class ScrollContainer extends ViewGroup {

    /** Our internal menu container. */
    final app.ContextualToolbarLayout menu;

    /**
     * Shared by both scroll views as their fading edge length; computed once in the constructor
     * from the context and 48.
     */
    private final int fadingEdgeLength;

    private HorizontalScrollView horizontalScroll;
    private ScrollView verticalScroll;
    /**
     * Kept so every rebuilt drawable gets the same color; zero until setBackgroundColor is called.
     */
    private int backgroundColor;

    public ScrollContainer(final Context context) {
        this(context, null);
    }

    public ScrollContainer(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here; the menu receives the same attributes and style and is marked as
     * a submenu.
     */
    public ScrollContainer(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        menu = new app.ContextualToolbarLayout(context, attrs, defStyleAttr);
        menu.setIsSubmenu(true);
        fadingEdgeLength = com.pspdfkit.internal.qq.a(getContext(), 48);
    }

    private void updateBackground() {
        final Position position = getArrowPosition();
        final GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        final float cornerRadius = 8.0f;
        final float[] radii;
        // GradientDrawable reads radii as x,y pairs for top-left, top-right, bottom-right and
        // bottom-left, so TOP keeps the top edge square and rounds both bottom corners.
        if (position == Position.TOP) {
            radii = new float[]{0.0f, 0.0f, 0.0f, 0.0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius};
        } else if (position == Position.LEFT) {
            // LEFT squares the two left-hand corners and rounds the right-hand ones.
            radii = new float[] {0.0f, 0.0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0.0f, 0.0f};
        } else {
            // Any other position squares the right-hand corners and rounds the left-hand ones.
            radii = new float[] {cornerRadius, cornerRadius, 0.0f, 0.0f, 0.0f, 0.0f, cornerRadius, cornerRadius};
        }

        drawable.setCornerRadii(radii);
        drawable.setColor(backgroundColor);
        androidx.core.view.ViewCompat.setBackground(this, drawable);
    }

    /**
     * Defaults to TOP when the parent is not a ToolbarPanel or has no layout params.
     * findIgnoreUnknownProperties wins over BuiltInFictitiousFunctionClassFactory when it is
     * non-null.
     */
    Position getArrowPosition() {
        Position position = Position.TOP;
        if (getParent() instanceof ToolbarPanel) {
            final ToolbarPanel toolbarParent = (ToolbarPanel) getParent();
            // The panel's params must be ToolbarCoordinatorLayout params; any other type throws
            // ClassCastException here.
            final ToolbarCoordinatorLayout.LayoutParams params = (ToolbarCoordinatorLayout.LayoutParams) toolbarParent.getLayoutParams();
            if (params != null) {
                if (params.findIgnoreUnknownProperties != null) {
                    position = params.findIgnoreUnknownProperties;
                } else {
                    position = params.BuiltInFictitiousFunctionClassFactory;
                }
            }
        }
        return position;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rebuilds the background when bounds change so the square side follows the current arrow
        // position.
        if (changed) {
            updateBackground();
        }
        // Lays out only the scroll view matching the arrow position, at the origin with its
        // measured size; the passed bounds are ignored, and this relies on onMeasure having
        // attached that view.
        if (getArrowPosition() == Position.TOP) {
            if (horizontalScroll != null) {
                horizontalScroll.layout(0, 0, horizontalScroll.getMeasuredWidth(), horizontalScroll.getMeasuredHeight());
            }
        } else {
            if (verticalScroll != null) {
                verticalScroll.layout(0, 0, verticalScroll.getMeasuredWidth(), verticalScroll.getMeasuredHeight());
            }
        }
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Read once so the branch taken and the views attached in it agree.
        final Position arrowPosition = getArrowPosition();
        if (arrowPosition == (Position.TOP)) {
            if (horizontalScroll == null) {
                horizontalScroll = new HorizontalScrollView(getContext());
                horizontalScroll.setHorizontalScrollBarEnabled(false);
                horizontalScroll.setHorizontalFadingEdgeEnabled(true);
                horizontalScroll.setFadingEdgeLength(fadingEdgeLength);
                updateBackground();
            }

            // Remove the vertical view again if it has been added.
            if (verticalScroll != null && verticalScroll.getParent() == this) {
                // The menu can have only one parent, so the vertical view is detached and emptied
                // before the menu is added to the horizontal one.
                removeView(verticalScroll);
                verticalScroll.removeAllViews();
            }

            // Add the menu to the horizontal view.
            if (horizontalScroll.getParent() == null) {
                // A parentless scroll view means this is the first pass in this orientation or
                // follows removeAllViews, so the menu is added exactly once.
                horizontalScroll.addView(menu);
                addView(horizontalScroll);
            }

            // If the menu is too wide, let the menu pick a width that fits.
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            final int availableWidth = MeasureSpec.getSize(widthMeasureSpec);
            // Example: with an AT_MOST width of 300 and a menu whose computeSize reports 420,
            // measuring uses snapToGrid(300); under EXACTLY or UNSPECIFIED, or when the menu fits,
            // the full 300 is kept.
            final int desiredWidth = widthMode == MeasureSpec.AT_MOST && menu.computeSize() > availableWidth ?
                                     menu.snapToGrid(availableWidth) : availableWidth;

            // The original mode is kept with the adjusted width, and this container takes the
            // scroll view's measured size as its own.
            horizontalScroll.measure(MeasureSpec.makeMeasureSpec(desiredWidth, widthMode), heightMeasureSpec);
            setMeasuredDimension(horizontalScroll.getMeasuredWidth(), horizontalScroll.getMeasuredHeight());
        } else {
            if (verticalScroll == null) {
                verticalScroll = new ScrollView(getContext());
                verticalScroll.setVerticalScrollBarEnabled(false);
                verticalScroll.setVerticalFadingEdgeEnabled(true);
                verticalScroll.setFadingEdgeLength(fadingEdgeLength);
                updateBackground();
            }

            // Remove the horizontal view again if it has been added.
            if (horizontalScroll != null && horizontalScroll.getParent() == this) {
                // Mirrors the horizontal case: the horizontal view must release the menu before
                // the vertical view can take it.
                removeView(horizontalScroll);
                horizontalScroll.removeAllViews();
            }

            // Add the menu to the vertical list.
            if (verticalScroll.getParent() == null) {
                verticalScroll.addView(menu);
                addView(verticalScroll);
            }

            // If the menu is too tall, let the menu pick a height that fits.
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            final int availableHeight = MeasureSpec.getSize(heightMeasureSpec);
            // Same rule along the height: an AT_MOST height of 200 with a computeSize of 500
            // measures against snapToGrid(200).
            final int desiredHeight = heightMode == MeasureSpec.AT_MOST && menu.computeSize() > availableHeight ?
                                     menu.snapToGrid(availableHeight) : availableHeight;

            verticalScroll.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(desiredHeight, heightMode));
            setMeasuredDimension(verticalScroll.getMeasuredWidth(), verticalScroll.getMeasuredHeight());
        }
    }

    @Override
    public void removeAllViews() {
        // Besides dropping the scroll views, detaches the menu from whichever scroll view holds it
        // and clears the menu's own children, so the next measure pass can add the menu again.
        super.removeAllViews();
        if (menu.getParent() instanceof ViewGroup) {
            ((ViewGroup) menu.getParent()).removeView(menu);
        }
        menu.removeAllViews();
    }

    @Override
    public void setBackgroundColor(int color) {
        // Stored before the rebuild so the new drawable uses it; the menu is given the same color
        // directly.
        backgroundColor = color;
        menu.setBackgroundColor(color);
        updateBackground();
    }

    public void setMenuItems(List<ContextualToolbarMenuItem> menuItems) {
        // Only forwards the items to the menu; no new measure or layout is requested here.
        menu.setMenuItems(menuItems);
    }
}
