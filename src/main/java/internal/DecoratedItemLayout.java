/*
 * Stacks its children top to bottom inside its padding, giving each child extra room that the
 * inspector's decorations request. For each measure and layout step, computeDecorInsets sums every
 * decoration's offsets from findIgnoreUnknownProperties into the shared childInsets rect, and the
 * caller reads it at once for that same child. The decorations also draw: onDraw beneath the
 * children and onDrawOver above them. Measuring records verticalInsetsTotal, the top and bottom
 * insets summed over the children.
 */
package internal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.pspdfkit.ui.inspector.PropertyInspector;

import java.util.Iterator;

public final class DecoratedItemLayout extends ViewGroup {
    /**
     * Scratch rect reused for every child; its contents belong to whichever child was last passed
     * to computeDecorInsets.
     */
    private final Rect childInsets = new Rect();
    private final PropertyInspector inspector;
    private final Rect itemOffsets = new Rect();
    /**
     * Rebuilt only when the height mode is not EXACTLY; otherwise it keeps the value from an
     * earlier pass.
     */
    public int verticalInsetsTotal = 0;

    public DecoratedItemLayout(Context context, PropertyInspector inspector) {
        super(context);
        this.inspector = inspector;
    }

    // Sums the offsets that every decoration of the inspector requests for the item.
    private void computeDecorInsets(o.InspectorPanel item, Rect outInsets) {
        // Starting from zero matters because outInsets is the shared scratch rect; with no
        // decorations all four sides stay zero. Example: tops of 4 and 6 from two decorations give
        // a top of 10.
        outInsets.set(0, 0, 0, 0);
        Iterator iterator = this.inspector.findIgnoreUnknownProperties.iterator();

        while (iterator.hasNext()) {
            PropertyInspector.ProtoBufTypeBuilder decoration = (PropertyInspector.ProtoBufTypeBuilder)iterator.next();
            this.itemOffsets.set(0, 0, 0, 0);
            decoration.getItemOffsets(this.itemOffsets, item, this.inspector);
            outInsets.left += this.itemOffsets.left;
            outInsets.top += this.itemOffsets.top;
            outInsets.right += this.itemOffsets.right;
            outInsets.bottom += this.itemOffsets.bottom;
        }

    }

    private void measureChildWithDecor(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        LayoutParams childLayoutParams = child.getLayoutParams();
        // The cast requires every child to be an o.InspectorPanel.
        this.computeDecorInsets((o.InspectorPanel)child, this.childInsets);
        if(childLayoutParams instanceof MarginLayoutParams) {
            MarginLayoutParams margins = (MarginLayoutParams)childLayoutParams;
            widthUsed += margins.leftMargin + margins.rightMargin;
            heightUsed += margins.topMargin + margins.bottomMargin;
        }

        int insetLeft = this.childInsets.left;
        int insetRight = this.childInsets.right;
        int insetTop = this.childInsets.top;
        int insetBottom = this.childInsets.bottom;
        // Insets, margins and space already used all shrink the room offered. Example: a parent
        // width of 300 EXACTLY with MATCH_PARENT, 16 padding, 8 margins and 10 insets leaves the
        // child exactly 266.
        child.measure(getChildMeasureSpec(parentWidthMeasureSpec, insetLeft + insetRight + widthUsed, childLayoutParams.width), getChildMeasureSpec(parentHeightMeasureSpec, insetTop + insetBottom + heightUsed, childLayoutParams.height));
    }

    @Override
    protected final void dispatchDraw(Canvas canvas) {
        Iterator iterator = this.inspector.findIgnoreUnknownProperties.iterator();

        while(iterator.hasNext()) {
            PropertyInspector.ProtoBufTypeBuilder decor = (PropertyInspector.ProtoBufTypeBuilder)iterator.next();
            decor.onDraw(canvas, this.inspector);
        }

        // Children draw between the two decoration passes, so onDrawOver output covers them.
        super.dispatchDraw(canvas);
        Iterator overIterator = this.inspector.findIgnoreUnknownProperties.iterator();

        while(overIterator.hasNext()) {
            PropertyInspector.ProtoBufTypeBuilder decor2 = (PropertyInspector.ProtoBufTypeBuilder)overIterator.next();
            decor2.onDrawOver(canvas, this.inspector);
        }

    }

    @Override
    protected final void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = this.getPaddingTop();
        int left = this.getPaddingLeft();

        for(int i = 0; i < this.getChildCount(); ++i) {
            View child = this.getChildAt(i);
            this.computeDecorInsets((o.InspectorPanel)child, this.childInsets);
            int childLeft = left + this.childInsets.left;
            int childTop = top + this.childInsets.top;
            if(child.getLayoutParams() instanceof MarginLayoutParams) {
                MarginLayoutParams lp = (MarginLayoutParams)child.getLayoutParams();
                childLeft += lp.leftMargin;
                childTop += lp.topMargin;
            }

            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            // Example: padding top 8, top inset 4 and top margin 2 place the child at 14; a height
            // of 50 and a bottom inset of 6 move the cursor to 70.
            top = childTop + (this.childInsets.bottom + child.getMeasuredHeight());
        }

    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int paddedWidth = this.getPaddingLeft() + this.getPaddingRight();
        int maxW = widthSize;
        // Unless the width is EXACTLY, the width is the widest child plus its left and right
        // insets, never below the horizontal padding.
        if(widthMode != 1073741824) {
            maxW = paddedWidth;
            for(int i = 0; i < this.getChildCount(); ++i) {
                View child = this.getChildAt(i);
                // Passing paddedWidth as used width keeps the horizontal padding out of each
                // child's space; childInsets holds this child's insets when read below.
                this.measureChildWithDecor(child, widthMeasureSpec, paddedWidth, heightMeasureSpec, 0);
                maxW = Math.max(child.getMeasuredWidth() + this.childInsets.left + this.childInsets.right, maxW);
            }
        }

        int used = heightSize;
        // When both width and height are EXACTLY, children are measured in the else branch below.
        if(heightMode != 1073741824) {
            int paddingTop = this.getPaddingTop();
            int paddingBottom = this.getPaddingBottom();
            this.verticalInsetsTotal = 0;

            // Here height is only the child index; used grows by each child's insets and measured
            // height and is passed on as used height, so later children get less room.
            for(used = paddingTop + paddingBottom; height < this.getChildCount(); ++height) {
                View child = this.getChildAt(height);
                this.measureChildWithDecor(child, widthMeasureSpec, paddedWidth, heightMeasureSpec, used);
                used += this.childInsets.top + child.getMeasuredHeight() + this.childInsets.bottom;
                this.verticalInsetsTotal += this.childInsets.top + this.childInsets.bottom;
            }
        } else if(widthMode == 1073741824) {
            for(int i = 0; i < this.getChildCount(); ++i) {
                View child = this.getChildAt(i);
                this.measureChildWithDecor(child, widthMeasureSpec, paddedWidth, heightMeasureSpec, this.getPaddingTop() + this.getPaddingBottom());
            }
        }

        // Example: with the height not EXACTLY, 10 padding and two children of 40 and 30 with
        // insets of 5 on each side, the height is 10+50+40=100.
        this.setMeasuredDimension(maxW, used);
    }
}
