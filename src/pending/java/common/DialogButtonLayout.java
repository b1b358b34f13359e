/*
 * Lays out a vertical stack of top, content and button panels so the buttons and the content share
 * limited height. Measuring first counts the top panel's height and the button panel's minimum
 * height, gives the content what is left, then returns leftover space to the buttons up to their
 * natural height and then to the content. Any child other than these panels, or a second content
 * panel, hands measuring to the plain linear layout instead. Layout then stacks visible children
 * top to bottom with margins, dividers and gravity.
 */
package common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.R;

public class DialogButtonLayout extends LinearLayoutBase {
    public DialogButtonLayout(Context context) {
        super(context);
    }

    public DialogButtonLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sorts visible children by id; visibility 8 is GONE, and such children are ignored here
        // and in every later pass.
        int childCount = getChildCount();
        View topPanel = null;
        View buttonPanel = null;
        View contentPanel = null;
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            if (childAt.getVisibility() != 8) {
                int id = childAt.getId();
                if (id == R.id.topPanel) {
                    topPanel = childAt;
                } else if (id == R.id.buttonPanel) {
                    buttonPanel = childAt;
                } else if ((id != R.id.contentPanel && id != R.id.customPanel) || contentPanel != null) {
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                    return;
                } else {
                    contentPanel = childAt;
                }
            }
        }
        // Mode 0 is UNSPECIFIED and 1073741824 is EXACTLY.
        int mode = View.MeasureSpec.getMode(heightMeasureSpec);
        int size = View.MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int totalHeight = getPaddingTop() + getPaddingBottom();
        int contentHeight = 0;
        int childState = 0;
        if (topPanel != null) {
            // A height spec of 0 is UNSPECIFIED, so the top panel takes its natural height.
            topPanel.measure(widthMeasureSpec, 0);
            totalHeight += topPanel.getMeasuredHeight();
            childState = View.combineMeasuredStates(0, topPanel.getMeasuredState());
        }
        int buttonMinHeight = 0;
        int buttonExtraHeight = 0;
        if (buttonPanel != null) {
            // The button panel is measured unconstrained to learn its full height, but only its
            // minimum is counted toward the total for now.
            buttonPanel.measure(widthMeasureSpec, 0);
            // Take the minimum height of the first view down the single-child chain that declares one.
            View view = buttonPanel;
            while (true) {
                int minimumHeight = ViewHelper.getMinimumHeight(view);
                if (minimumHeight > 0) {
                    buttonMinHeight = minimumHeight;
                    break;
                }
                if (view instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) view;
                    if (viewGroup.getChildCount() == 1) {
                        view = viewGroup.getChildAt(0);
                        continue;
                    }
                }
                break;
            }
            // buttonExtraHeight is how much taller than its minimum the button panel wants to be.
            buttonExtraHeight = buttonPanel.getMeasuredHeight() - buttonMinHeight;
            totalHeight += buttonMinHeight;
            childState = View.combineMeasuredStates(childState, buttonPanel.getMeasuredState());
        }
        if (contentPanel != null) {
            // The content gets the parent height less padding, the top panel and the button
            // minimum, floored at 0 and in the parent's mode; under UNSPECIFIED it is measured
            // unconstrained.
            contentPanel.measure(widthMeasureSpec, mode == 0 ? 0 : View.MeasureSpec.makeMeasureSpec(Math.max(0, size - totalHeight), mode));
            contentHeight = contentPanel.getMeasuredHeight();
            totalHeight += contentHeight;
            childState = View.combineMeasuredStates(childState, contentPanel.getMeasuredState());
        }
        // Example: size 500, no padding, top 60, buttons natural 120 with minimum 48, content 300.
        // The total is 408 and 92 remains; the buttons grow by min(92,72)=72 to 120, and the last
        // 20 goes to the content, which becomes 320.
        int remainingHeight = size - totalHeight;
        if (buttonPanel != null) {
            int min = Math.min(remainingHeight, buttonExtraHeight);
            int buttonHeight = buttonMinHeight;
            if (min > 0) {
                remainingHeight -= min;
                buttonHeight += min;
            }
            // The buttons are fixed at EXACTLY their granted height, and the total swaps the
            // minimum for the height actually measured.
            buttonPanel.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(buttonHeight, 1073741824));
            totalHeight = (totalHeight - buttonMinHeight) + buttonPanel.getMeasuredHeight();
            childState = View.combineMeasuredStates(childState, buttonPanel.getMeasuredState());
        }
        // Only a positive leftover is offered back to the content, still in the parent's mode.
        if (contentPanel != null && remainingHeight > 0) {
            contentPanel.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(contentHeight + remainingHeight, mode));
            totalHeight = (totalHeight - contentHeight) + contentPanel.getMeasuredHeight();
            childState = View.combineMeasuredStates(childState, contentPanel.getMeasuredState());
        }
        // The width is that of the widest visible child.
        int maxWidth = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != 8) {
                maxWidth = Math.max(maxWidth, child.getMeasuredWidth());
            }
        }
        // The children's measured states go to the width only; the height passes 0.
        setMeasuredDimension(View.resolveSizeAndState(getPaddingLeft() + maxWidth + getPaddingRight(), widthMeasureSpec, childState), View.resolveSizeAndState(totalHeight, heightMeasureSpec, 0));
        // When the width was not exact, children with width -1 (MATCH_PARENT) are remeasured at
        // the final width. Their height parameter is set to the measured height for that call so
        // the remeasure keeps it, then it is restored.
        if (widthMode != 1073741824) {
            int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(getMeasuredWidth(), 1073741824);
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                if (child.getVisibility() != 8) {
                    LinearLayoutBase.LayoutParams layoutParams = (LinearLayoutBase.LayoutParams) child.getLayoutParams();
                    if (layoutParams.width == -1) {
                        int oldHeight = layoutParams.height;
                        layoutParams.height = child.getMeasuredHeight();
                        measureChildWithMargins(child, makeMeasureSpec, 0, heightMeasureSpec, 0);
                        layoutParams.height = oldHeight;
                    }
                }
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int paddingLeft = getPaddingLeft();
        int width = right - left;
        int paddingRight = getPaddingRight();
        int rightPadding = getPaddingRight();
        int measuredHeight = getMeasuredHeight();
        int childCount = getChildCount();
        int gravity = getGravity();
        // 112 masks the vertical gravity bits: 16 centers the block, 80 aligns it to the bottom,
        // and anything else starts at the top padding. Example: bounds 600 tall, measured 500, top
        // padding 10, centered start at 10+50=60.
        int verticalGravity = gravity & 112;
        int paddingTop;
        if (verticalGravity == 16) {
            paddingTop = getPaddingTop() + (((bottom - top) - measuredHeight) / 2);
        } else if (verticalGravity != 80) {
            paddingTop = getPaddingTop();
        } else {
            paddingTop = ((getPaddingTop() + bottom) - top) - measuredHeight;
        }
        Drawable divider = getDividerDrawable();
        // Children that have a divider before them are shifted down by its intrinsic height.
        int dividerHeight = divider == null ? 0 : divider.getIntrinsicHeight();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            if (childAt != null && childAt.getVisibility() != 8) {
                int childWidth = childAt.getMeasuredWidth();
                int childHeight = childAt.getMeasuredHeight();
                LinearLayoutBase.LayoutParams layoutParams = (LinearLayoutBase.LayoutParams) childAt.getLayoutParams();
                int childGravity = layoutParams.gravity;
                // A negative child gravity means none was set, so the layout's relative horizontal
                // bits, 8388615, are used instead.
                if (childGravity < 0) {
                    childGravity = gravity & 8388615;
                }
                // Start and end are resolved against the layout direction, then & 7 keeps the
                // horizontal part: 1 centers, 5 aligns right, anything else aligns left.
                int horizontalGravity = GravityHelper.getAbsoluteGravity(childGravity, ViewHelper.getLayoutDirection(this)) & 7;
                // Example of centering: width 400, paddings 20 each, child 100, no margins gives
                // (400-40-100)/2+20=150.
                int childLeft = horizontalGravity != 1 ? horizontalGravity != 5 ? layoutParams.leftMargin + paddingLeft : ((width - paddingRight) - childWidth) - layoutParams.rightMargin : ((((((width - paddingLeft) - rightPadding) - childWidth) / 2) + paddingLeft) + layoutParams.leftMargin) - layoutParams.rightMargin;
                int currentTop = hasDividerBeforeChildAt(i) ? paddingTop + dividerHeight : paddingTop;
                int childTop = currentTop + layoutParams.topMargin;
                childAt.layout(childLeft, childTop, childWidth + childLeft, childHeight + childTop);
                // The next child starts below this child's bottom margin.
                paddingTop = layoutParams.bottomMargin + childHeight + childTop;
            }
        }
    }
}
