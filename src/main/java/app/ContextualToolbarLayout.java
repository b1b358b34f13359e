/*
 * Lays out ContextualToolbarMenuItem children in a single row or column, chosen by comparing width
 * and height. START items run from the leading edge, and every other item is packed against the
 * far edge. setMenuItems splits the items into the two lists and swaps the child views, onMeasure
 * sizes the bar from computeSize and gives each child a fixed square, and onLayout places the
 * children, refreshing the background and submenu indicators through updateAppearance when the
 * bounds change. getPosition reads the bar's position from the parent, and that position sets the
 * edge padding and the indicator side. AnimationSequence wraps the scale-in or scale-out of a list
 * of items as a Completable source that finishes after every item's animation has ended or been
 * cancelled.
 */
package app;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import com.pspdfkit.ui.toolbar.ContextualToolbarMenuItem;
import com.pspdfkit.ui.toolbar.ToolbarCoordinatorLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import o.BaseContextualToolbar;

public final class ContextualToolbarLayout extends ViewGroup {

    /**
     * Items whose OverwritingInputMerger is START, in list order, laid out from the leading edge.
     */
    private final List<ContextualToolbarMenuItem> startItems;
    /**
     * Every other item, laid out from the far edge in reverse, so the last entry sits closest to
     * that edge.
     */
    private final List<ContextualToolbarMenuItem> endItems;
    /**
     * Color applied by updateAppearance; it stays Color.BLUE until setBackgroundColor is called.
     */
    private int backgroundColor;
    /**
     * True when the last list given to setMenuItems held the close-button id; computeSize then
     * reserves closeButtonSize instead of itemSize for one slot.
     */
    private boolean hasCloseButton;
    /**
     * A submenu gets a transparent background and always gets the non-zero edge padding from
     * getMax.
     */
    private boolean isSubmenu;
    /**
     * Pixel side of each square item slot, 48dp converted in init; it is 0 until init runs.
     */
    private int itemSize;
    /**
     * Pixel side of the close-button slot, 56dp converted in init.
     */
    private int closeButtonSize;

    /**
     * All three constructors set the same defaults and then call init, so itemSize and
     * closeButtonSize hold pixel values before any measure or layout.
     */
    public ContextualToolbarLayout(final Context context) {
        super(context);
        this.startItems = new ArrayList<>(2);
        this.endItems = new ArrayList<>(6);
        this.backgroundColor = Color.BLUE;
        this.isSubmenu = false;
        this.itemSize = 0;
        this.closeButtonSize = 0;
        this.init(context);
    }

    public ContextualToolbarLayout(final Context context, final AttributeSet set) {
        super(context, set);
        this.startItems = new ArrayList<>(2);
        this.endItems = new ArrayList<>(6);
        this.backgroundColor = Color.BLUE;
        this.isSubmenu = false;
        this.itemSize = 0;
        this.closeButtonSize = 0;
        this.init(context);
    }

    public ContextualToolbarLayout(final Context context, final AttributeSet set, final int defStyleAttr) {
        super(context, set, defStyleAttr);
        this.startItems = new ArrayList<>(2);
        this.endItems = new ArrayList<>(6);
        this.backgroundColor = Color.BLUE;
        this.isSubmenu = false;
        this.itemSize = 0;
        this.closeButtonSize = 0;
        this.init(context);
    }

    private int getMax() {
        // Edge padding before the first item and after the last: 0 for a top-positioned,
        // non-submenu bar when l6.a(context, 540) is false, otherwise the value of qq.a(context,
        // 8). onLayout, computeSize and snapToGrid each recompute it on every call.
        return this.getPosition() == ToolbarCoordinatorLayout.LayoutParams.Position.TOP && !this.isSubmenu && !com.pspdfkit.internal.l6.a(this.getContext(), 540) ? 0 : com.pspdfkit.internal.qq.a(this.getContext(), 8);
    }

    private void updateAppearance() {
        final ToolbarCoordinatorLayout.LayoutParams.Position position = this.getPosition();
        if (this.isSubmenu) {
            // Calls super.setBackgroundColor rather than this class's override, because the
            // override calls updateAppearance again and would recurse without end.
            super.setBackgroundColor(Color.TRANSPARENT);
        } else if (this.getWidth() >= this.getHeight() && !this.isSubmenu) {
            // A horizontal bar, with width at least equal to height, gets a plain color fill.
            super.setBackgroundColor(this.backgroundColor);
        } else {
            // A vertical bar gets a rectangle whose four corners are all rounded by 8 pixels; the
            // eight values are the x and y radii of each corner.
            final GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setCornerRadii(new float[]{8.0f, 8.0f, 8.0f, 8.0f, 8.0f, 8.0f, 8.0f, 8.0f});
            gradientDrawable.setColor(this.backgroundColor);
            ViewCompat.setBackground(this, gradientDrawable);
        }

        for (final ContextualToolbarMenuItem contextualToolbarMenuItem : this.getAllItems()) {
            // Submenu indicators go bottom-right for top or left bars and bottom-left for right
            // bars, and are set to NONE for any other position.
            if (position == ToolbarCoordinatorLayout.LayoutParams.Position.TOP || position == ToolbarCoordinatorLayout.LayoutParams.Position.LEFT) {
                contextualToolbarMenuItem.setCurrentDocument = ContextualToolbarMenuItem.SubmenuIndicatorPosition.BOTTOM_RIGHT;
            } else if (position == ToolbarCoordinatorLayout.LayoutParams.Position.RIGHT) {
                contextualToolbarMenuItem.setCurrentDocument = ContextualToolbarMenuItem.SubmenuIndicatorPosition.BOTTOM_LEFT;
            } else {
                contextualToolbarMenuItem.setCurrentDocument = ContextualToolbarMenuItem.SubmenuIndicatorPosition.NONE;
            }

            contextualToolbarMenuItem.ProtoBufTypeBuilder();
        }
    }

    private void init(final Context context) {
        // applyDimension multiplies by the screen density and the cast truncates, so density 2.0
        // gives 96 and 112 pixels and density 1.5 gives 72 and 84.
        this.itemSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48.0f, context.getResources().getDisplayMetrics());
        this.closeButtonSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56.0f, context.getResources().getDisplayMetrics());
    }

    private ToolbarCoordinatorLayout.LayoutParams.Position getPosition() {
        // TOP is the fallback when the parent is neither toolbar type or has no layout params.
        ToolbarCoordinatorLayout.LayoutParams.Position position = ToolbarCoordinatorLayout.LayoutParams.Position.TOP;
        if (this.getParent() instanceof BaseContextualToolbar) {
            // The parent's layout params are cast to ToolbarCoordinatorLayout.LayoutParams, so a
            // BaseContextualToolbar parent placed in any other container throws ClassCastException
            // here.
            final ToolbarCoordinatorLayout.LayoutParams layoutParams = (ToolbarCoordinatorLayout.LayoutParams) ((BaseContextualToolbar<?>) this.getParent()).getLayoutParams();
            if (layoutParams != null) {
                // findIgnoreUnknownProperties takes precedence;
                // BuiltInFictitiousFunctionClassFactory is used only when it is null.
                if (layoutParams.findIgnoreUnknownProperties != null) {
                    position = layoutParams.findIgnoreUnknownProperties;
                } else {
                    position = layoutParams.BuiltInFictitiousFunctionClassFactory;
                }
            }
        } else if (this.getParent() instanceof PositionedToolbar) {
            position = ((PositionedToolbar) this.getParent()).getToolbarPosition();
        }
        return position;
    }

    public final List<ContextualToolbarMenuItem> getAllItems() {
        // Builds a fresh list, start items first and then end items, so setMenuItems can keep
        // using it after the fields are cleared.
        final List<ContextualToolbarMenuItem> contextualToolbarMenuItems = new ArrayList<>(this.startItems.size() + this.endItems.size());
        contextualToolbarMenuItems.addAll(this.startItems);
        contextualToolbarMenuItems.addAll(this.endItems);
        return contextualToolbarMenuItems;
    }

    // Start of the item slot containing the value, moved back by a quarter of an item.
    public final int snapToGrid(final int value) {
        final int slot = (int) Math.floor((double) (value - this.getMax()) / this.itemSize);
        // With itemSize 48 and padding 8, value 100 gives slot floor(92 / 48) = 1 and then (1 -
        // 0.25) * 48 + 8 = 44; value 0 gives slot -1 and result -52.
        final int i = (int) ((slot - 0.25) * this.itemSize + this.getMax());
        return i;
    }

    // Length needed to lay out all children along the toolbar.
    public final int computeSize() {
        final int itemSize = this.itemSize;
        // Padding on both ends, plus one itemSize for every child but one, plus a last slot sized
        // for the close button when there is one. With padding 8, five children, itemSize 48 and
        // closeButtonSize 56 this is 16 + 192 + 56 = 264. GONE children are counted too.
        return this.getMax() * 2 + (this.getChildCount() - 1) * itemSize + (this.hasCloseButton ? this.closeButtonSize : this.itemSize);
    }

    @Override
    protected final void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        // Appearance depends on width versus height and on the parent's position, so it is
        // refreshed only when the bounds change.
        if (changed) {
            this.updateAppearance();
        }

        // Orientation comes from the assigned bounds: width at least equal to height lays items in
        // a row, otherwise in a column centered across the width.
        final boolean horizontal = this.getWidth() >= this.getHeight();
        final int padding = this.getMax();
        final Iterator<ContextualToolbarMenuItem> iterator = this.startItems.iterator();
        int index = 0;
        int closeButtonFirst = 0;
        while (iterator.hasNext()) {
            final ContextualToolbarMenuItem contextualToolbarMenuItem = iterator.next();
            // 8 is View.GONE; a gone item takes no slot and does not advance index.
            if (contextualToolbarMenuItem.getVisibility() != 8) {
                int size;
                // Only a close button that is the first visible start item gets closeButtonSize;
                // one further along is placed in a regular itemSize slot.
                if (contextualToolbarMenuItem.getId() == com.pspdfkit.R.id.pspdf__toolbar_close_button && index == 0) {
                    size = this.closeButtonSize;
                    closeButtonFirst = 1;
                } else {
                    size = this.itemSize;
                }

                // Items after a leading close button are shifted by the extra size it takes.
                int offset;
                if (closeButtonFirst != 0 && index > 0) {
                    // With padding 8, a leading 56px close button spans 8 to 64, and the next item
                    // lands at 1 * 48 + 8 + 8 = 64, directly after it.
                    offset = this.closeButtonSize - size;
                } else {
                    offset = 0;
                }

                int childLeft;
                if (horizontal) {
                    childLeft = index * size + padding + offset;
                } else {
                    // On the cross axis the item is centered, clamped to 0 when the bar is thinner
                    // than the slot.
                    childLeft = Math.max((this.getWidth() - size) / 2, 0);
                }

                int childTop;
                if (horizontal) {
                    childTop = Math.max(0, (this.getHeight() - size) / 2);
                } else {
                    childTop = size * index + padding + offset;
                }

                contextualToolbarMenuItem.layout(childLeft, childTop, childLeft + size, childTop + size);
                ++index;
            }
        }

        int endIndex = 0;
        int nextEndIndex;
        // Walks endItems from last to first while endIndex counts only visible items, so each
        // visible item takes the next slot inward from the far edge.
        for (int j = this.endItems.size() - 1; j >= 0; --j, endIndex = nextEndIndex) {
            final ContextualToolbarMenuItem contextualToolbarMenuItem2 = this.endItems.get(j);
            if (contextualToolbarMenuItem2.getVisibility() != 8) {
                int childLeft;
                if (horizontal) {
                    // Width 400 and padding 8 place the first visible item at 400 - 48 - 8 = 344
                    // and the second at 296.
                    childLeft = this.getWidth() - (endIndex + 1) * this.itemSize - padding;
                } else {
                    childLeft = Math.max((this.getWidth() - this.itemSize) / 2, 0);
                }

                int childTop;
                if (horizontal) {
                    childTop = Math.max(0, (this.getHeight() - this.itemSize) / 2);
                } else {
                    childTop = this.getHeight() - (endIndex + 1) * this.itemSize - padding;
                }

                nextEndIndex = endIndex + 1;
                contextualToolbarMenuItem2.layout(childLeft, childTop, childLeft + this.itemSize, childTop + this.itemSize);
            } else {
                nextEndIndex = endIndex;
            }
        }
    }

    @Override
    protected final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Both axes are sized against the same computeSize length: EXACTLY keeps the given size,
        // AT_MOST caps it at computeSize, and UNSPECIFIED uses computeSize outright.
        final int computeSize = this.computeSize();
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int size = MeasureSpec.getSize(widthMeasureSpec);
        switch (mode) {
            case MeasureSpec.AT_MOST: {
                size = Math.min(size, computeSize);
                break;
            }
            case MeasureSpec.UNSPECIFIED: {
                size = computeSize;
                break;
            }
        }

        mode = MeasureSpec.getMode(heightMeasureSpec);
        int size2 = MeasureSpec.getSize(heightMeasureSpec);
        switch (mode) {
            case MeasureSpec.AT_MOST: {
                size2 = Math.min(size2, computeSize);
                break;
            }
            case MeasureSpec.UNSPECIFIED: {
                size2 = computeSize;
                break;
            }
        }

        this.setMeasuredDimension(size, size2);
        final int measureSpec = MeasureSpec.makeMeasureSpec(this.itemSize, MeasureSpec.EXACTLY);
        final int closeButtonMeasureSpec = MeasureSpec.makeMeasureSpec(this.closeButtonSize, MeasureSpec.EXACTLY);
        for (int childCount = this.getChildCount(), i = 0; i < childCount; ++i) {
            // Every child is cast to ContextualToolbarMenuItem, so adding a view of any other type
            // makes measuring throw ClassCastException.
            final ContextualToolbarMenuItem contextualToolbarMenuItem = (ContextualToolbarMenuItem) this.getChildAt(i);
            int childMeasureSpec;
            // Children are measured as exact squares: the close button, wherever it sits, at
            // closeButtonSize, and all other children at itemSize.
            if (contextualToolbarMenuItem.getId() == com.pspdfkit.R.id.pspdf__toolbar_close_button) {
                childMeasureSpec = closeButtonMeasureSpec;
            } else {
                childMeasureSpec = measureSpec;
            }

            contextualToolbarMenuItem.measure(childMeasureSpec, childMeasureSpec);
        }
    }

    @Override
    public final void setBackgroundColor(final int color) {
        // Keeps the color instead of handing it straight to View, so updateAppearance can choose
        // between a solid fill, a rounded drawable and transparency.
        this.backgroundColor = color;
        this.updateAppearance();
    }

    public final void setIsSubmenu(final boolean isSubmenu) {
        this.isSubmenu = isSubmenu;
        // Submenu state changes the getMax padding and so the size and placement, which is why a
        // new layout pass is requested.
        this.requestLayout();
    }

    // Consumes every touch event.
    @Override
    public final boolean onTouchEvent(final MotionEvent motionEvent) {
        // Returning true also stops touches on the bar's empty gaps from reaching views underneath
        // it.
        return true;
    }

    public final void setMenuItems(final List<ContextualToolbarMenuItem> list) {
        // Snapshot of the current items, taken before the lists are cleared so those views can
        // still be removed below.
        final List<ContextualToolbarMenuItem> allItems = this.getAllItems();
        this.startItems.clear();
        this.endItems.clear();
        this.hasCloseButton = false;

        for (final ContextualToolbarMenuItem contextualToolbarMenuItem : list) {
            // The |= keeps hasCloseButton true once any item carries the close-button id.
            this.hasCloseButton |= (contextualToolbarMenuItem.getId() == com.pspdfkit.R.id.pspdf__toolbar_close_button);
            // Anything not marked START, including a null position, goes to the end group.
            if (contextualToolbarMenuItem.OverwritingInputMerger == ContextualToolbarMenuItem.Position.START) {
                this.startItems.add(contextualToolbarMenuItem);
            } else {
                this.endItems.add(contextualToolbarMenuItem);
            }
        }
        // Old views are removed and reset to full scale; an item that is also in the new list is
        // removed here and added back below.
        for (final Object previousItem : allItems) {
            final ContextualToolbarMenuItem view = (ContextualToolbarMenuItem) previousItem;
            this.removeView(view);
            view.setScaleX(1.0f);
            view.setScaleY(1.0f);
        }
        for (final ContextualToolbarMenuItem contextualToolbarMenuItem2 : list) {
            // A view can have only one parent and addView throws otherwise, so an item still
            // attached elsewhere is detached first.
            if (contextualToolbarMenuItem2.getParent() != null) {
                ((ViewGroup) contextualToolbarMenuItem2.getParent()).removeView((View) contextualToolbarMenuItem2);
            }
            // New items start at zero scale and stay invisible until something scales them up, as
            // AnimationSequence does with visible set to true.
            contextualToolbarMenuItem2.setScaleX(0.0f);
            contextualToolbarMenuItem2.setScaleY(0.0f);
            this.addView((View) contextualToolbarMenuItem2);
        }
    }

    // Scales the items in or out and completes once every item's animation has ended.
    static final class AnimationSequence implements CompletableOnSubscribe
    {
        /**
         * Target scale for every item: true animates to 1 and false animates to 0.
         */
        private final boolean visible;
        private final long duration;
        private final List<ContextualToolbarMenuItem> items;
        /**
         * Number of animations still running; each end or cancel callback decrements it.
         */
        private int remaining;
        /**
         * Emitter of the current subscription; it stays null until a subscribe call with a
         * non-empty item list.
         */
        private CompletableEmitter onComplete;

        AnimationSequence(final List<ContextualToolbarMenuItem> items, final long duration, final boolean visible) {
            this.items = items;
            this.duration = duration;
            this.visible = visible;
            this.remaining = items.size();
        }

        @Override
        public final void subscribe(final CompletableEmitter onComplete) throws Exception {
            // A second subscribe completes the previous subscriber's emitter before taking over,
            // so that subscriber is not left waiting.
            if (this.onComplete != null) {
                this.onComplete.onComplete();
            }

            // With nothing to animate, the new subscriber completes at once and the stored emitter
            // is left unchanged.
            if (this.items.isEmpty()) {
                onComplete.onComplete();
            } else {
                this.onComplete = onComplete;
                // Resets the count on each subscription, so three items start at 3 and the third
                // callback brings it to 0 and completes.
                this.remaining = this.items.size();
                for (final ContextualToolbarMenuItem contextualToolbarMenuItem : this.items) {
                    // Each item animates both scale axes with a decelerating curve over duration
                    // milliseconds.
                    ViewCompat.animate(contextualToolbarMenuItem).scaleX(this.visible ? 1.0f : 0.0f).scaleY(this.visible ? 1.0f : 0.0f).setDuration(this.duration).setInterpolator(new DecelerateInterpolator()).setListener(new ViewPropertyAnimatorListenerAdapter() {
                        @Override
                        public final void onAnimationEnd(final View view) {
                            // Counts down only while an emitter is stored, and the emitter
                            // completes when the count reaches 0.
                            if (AnimationSequence.this.onComplete != null && --AnimationSequence.this.remaining == 0) {
                                AnimationSequence.this.onComplete.onComplete();
                            }

                            // Detaches the listener from the item's animator, so later animations
                            // on the same view no longer call back into this sequence.
                            ViewCompat.animate(contextualToolbarMenuItem).setListener(null);
                        }

                        @Override
                        public final void onAnimationCancel(final View view) {
                            // A cancelled animation counts as finished, so an interrupted scale
                            // still lets the Completable complete.
                            if (AnimationSequence.this.onComplete != null && --AnimationSequence.this.remaining == 0) {
                                AnimationSequence.this.onComplete.onComplete();
                            }

                            ViewCompat.animate(contextualToolbarMenuItem).setListener(null);
                        }
                    }).start();
                }
            }
        }
    }
}
