/*
 * A horizontal LinearLayout that records each child added through addView(View). When
 * distributeSpace is set, it first lets LinearLayout measure as usual. It then splits the spare
 * width evenly among the FlexibleSpace children and remeasures the tracked children. FixedSpace is
 * a plain view with a set minimum width, so it counts as used width like any other non-flexible
 * child.
 */
package app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class SpacerLinearLayout extends LinearLayout {

    /**
     * Only the single-argument addView adds to this list. Children added through other overloads
     * or from XML are not tracked and take no part in space distribution.
     */
    public final List<View> trackedViews;
    /**
     * Holds the per-space width from the latest distributing measure pass, or 0 when there was no
     * room.
     */
    private int spacerWidth;
    /**
     * While this is false, onMeasure does only the normal LinearLayout measure.
     */
    public boolean distributeSpace;

    @Override // android.view.ViewGroup, android.view.ViewManager
    public void addView(View view) {
        this.trackedViews.add(view);
        super.addView(view);
    }

    public static final class FixedSpace extends View {
        public FixedSpace(Context context, int minWidth) {
            super(context);
            setMinimumWidth(minWidth);
        }
    }

    public static final class FlexibleSpace extends View {
        public FlexibleSpace(Context context) {
            super(context);
        }
    }

    public SpacerLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.trackedViews = new ArrayList();
        this.spacerWidth = 0;
        this.distributeSpace = false;
        // 0 is LinearLayout.HORIZONTAL.
        setOrientation(0);
    }

    @Override // android.widget.LinearLayout, android.view.View
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (this.distributeSpace) {
            if (this.trackedViews != null && !this.trackedViews.isEmpty() && this.distributeSpace) {
                int measuredWidth = getMeasuredWidth();
                int paddingLeft = getPaddingLeft() + getPaddingRight();
                // This is a fixed 10dp margin that is left out of the shared width.
                int reservedWidth = (int) DeviceUtils.dpToPx(10.0f);
                int flexibleCount = 0;
                int usedWidth = 0;
                for (View view : this.trackedViews) {
                    if (view instanceof FlexibleSpace) {
                        flexibleCount++;
                    } else {
                        usedWidth += view.getMeasuredWidth();
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                        if (layoutParams != null) {
                            usedWidth += layoutParams.leftMargin + layoutParams.rightMargin;
                        }
                    }
                }
                if (flexibleCount != 0) {
                    // Share the remaining width evenly among the flexible spaces.
                    width = (measuredWidth - paddingLeft - reservedWidth - usedWidth) / flexibleCount;
                    // When the other children already overflow the row, the result is negative and
                    // is clamped here.
                    if (width < 0) {
                        width = 0;
                    }
                } else {
                    width = 0;
                }
            } else {
                width = 0;
            }
            this.spacerWidth = width;
            if (width == 0) {
                // With no spare room, the flexible spaces are collapsed to zero width.
                for (View view3 : this.trackedViews) {
                    if (view3 instanceof FlexibleSpace && view3.getLayoutParams() != null) {
                        view3.getLayoutParams().width = 0;
                        view3.setMinimumWidth(0);
                        view3.measure(0, 0);
                    }
                }
                return;
            }
            for (View view2 : this.trackedViews) {
                if (view2 instanceof FlexibleSpace) {
                    if (view2.getParent() == null) {
                        // A flexible space that is tracked but not yet attached is inserted at the
                        // front. It goes through super.addView so it is not added to trackedViews
                        // a second time.
                        super.addView(view2, 0);
                    }
                    LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) view2.getLayoutParams();
                    layoutParams2.width = this.spacerWidth;
                    view2.setMinimumWidth(layoutParams2.width);
                } else {
                    LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) view2.getLayoutParams();
                    if (layoutParams3 != null) {
                        // -2 is WRAP_CONTENT, so non-flexible children keep their natural width.
                        layoutParams3.width = -2;
                    }
                }
                // A measure spec of 0 is UNSPECIFIED with size 0, so each child is remeasured at
                // the width set above.
                view2.measure(0, 0);
            }
        }
    }
}
