/*
 * Places children left to right in rows and wraps to a new row when the next child would pass the
 * available width, unless single-line mode is on. onMeasure runs the same wrapping pass against
 * the measure spec to size the view. onLayout then places the children, mirrors them for
 * right-to-left layouts, counts the rows and tags each child with its zero-based row index. Line
 * and item spacing come from styled attributes and can be changed by subclasses.
 */
package o;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FlowLayout extends ViewGroup {
    /**
     * When true, children never wrap and all share the first row, even past the right edge.
     */
    private boolean singleLine = false;
    private int lineSpacing;
    private int itemSpacing;
    /**
     * Written only by onLayout, so it reflects the last layout pass; it is zero when there are no
     * children.
     */
    private int rowCount;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int styleAttr) {
        super(context, attrs, styleAttr);
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, com.google.android.material.R.styleable.FlowLayout, 0, 0);
        this.lineSpacing = attributes.getDimensionPixelSize(com.google.android.material.R.styleable.FlowLayout_lineSpacing, 0);
        this.itemSpacing = attributes.getDimensionPixelSize(com.google.android.material.R.styleable.FlowLayout_itemSpacing, 0);
        // Recycled once both dimensions are read; attributes that are not set give 0 px.
        attributes.recycle();
    }

    protected final void setLineSpacing(int value) {
        this.lineSpacing = value;
    }

    protected final void setItemSpacing(int value) {
        this.itemSpacing = value;
    }

    public boolean isSingleLine() {
        return this.singleLine;
    }

    public void setSingleLine(boolean value) {
        this.singleLine = value;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int _suggestedWidth;
        int _widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int _widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int _heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int _heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // An AT_MOST or EXACTLY width makes the spec size the wrapping limit; an UNSPECIFIED width
        // means rows never wrap while measuring.
        if (_widthMode == Integer.MIN_VALUE || _widthMode == 1073741824) {
            _suggestedWidth = _widthSize;
        } else {
            _suggestedWidth = Integer.MAX_VALUE;
        }
        int _paddingLeft = getPaddingLeft();
        int _paddingTop = getPaddingTop();
        int _paddingRight = getPaddingRight();
        int _lineTop = _paddingTop;
        // Bottom edge of the last measured child; the next row starts below it
        int _lineBottom = _paddingTop;
        int _lineLeft = _paddingLeft;
        int _totalWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View _childView = getChildAt(i);
            // Children that are GONE take no space and cause no wrap.
            if (_childView.getVisibility() != 8) {
                measureChild(_childView, widthMeasureSpec, heightMeasureSpec);
                int _marginLeft;
                int _marginRight;
                LayoutParams _params = _childView.getLayoutParams();
                if (_params instanceof MarginLayoutParams) {
                    _marginLeft = ((MarginLayoutParams) _params).leftMargin;
                    _marginRight = ((MarginLayoutParams) _params).rightMargin;
                } else {
                    _marginRight = 0;
                    _marginLeft = 0;
                }
                // Example: limit 300, right padding 10, cursor at 200 and a child 120 wide give
                // 320 > 290, so the child starts a new row at the left padding, lineSpacing below
                // the previous child.
                if ((_lineLeft + _marginLeft) + _childView.getMeasuredWidth() > _suggestedWidth - _paddingRight && !isSingleLine()) {
                    _lineLeft = getPaddingLeft();
                    _lineTop = _lineBottom + this.lineSpacing;
                }
                int _right = (_lineLeft + _marginLeft) + _childView.getMeasuredWidth();
                int _bottom = _lineTop + _childView.getMeasuredHeight();
                if (_right > _totalWidth) {
                    _totalWidth = _right;
                }
                // The cursor moves past the child, both margins and one itemSpacing; a child 50
                // wide with 4 px margins and itemSpacing 8 moves it by 66.
                _lineLeft += ((_childView.getMeasuredWidth() + _marginLeft) + _marginRight) + this.itemSpacing;
                // A right margin is added to the width only for the child at the last index.
                if (i == getChildCount() - 1) {
                    _totalWidth += _marginRight;
                }
                _lineBottom = _bottom;
            }
        }
        // Content size is the widest right edge plus right padding, and the last child's bottom
        // plus bottom padding.
        int _widthSize2 = _totalWidth + getPaddingRight();
        int _heightSize2 = _lineBottom + getPaddingBottom();
        // AT_MOST caps the content size at the spec size, EXACTLY keeps the spec size, and
        // UNSPECIFIED uses the content size as it is.
        if (_widthMode == Integer.MIN_VALUE) {
            _widthSize = Math.min(_widthSize2, _widthSize);
        } else if (_widthMode != 1073741824) {
            _widthSize = _widthSize2;
        }
        if (_heightMode == Integer.MIN_VALUE) {
            _heightSize = Math.min(_heightSize2, _heightSize);
        } else if (_heightMode != 1073741824) {
            _heightSize = _heightSize2;
        }
        setMeasuredDimension(_widthSize, _heightSize);
    }

    protected final int getRowCount() {
        return this.rowCount;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (getChildCount() == 0) {
            this.rowCount = 0;
            return;
        }
        this.rowCount = 1;
        boolean _isRTL;
        // Layout direction 1 is right-to-left
        if (ViewHelper.getLayoutDirection(this) == 1) {
            _isRTL = true;
        } else {
            _isRTL = false;
        }
        // In RTL the start padding is the right padding; positions are worked out from the start
        // edge and mirrored only when placing.
        int paddingRight = _isRTL ? getPaddingRight() : getPaddingLeft();
        int _start = paddingRight;
        int paddingLeft = _isRTL ? getPaddingLeft() : getPaddingRight();
        int _end = paddingLeft;
        int x = paddingRight;
        int y = getPaddingTop();
        int lineBottom = y;
        // The wrapping limit is the view width minus the end padding, for example 400 minus 16
        // gives 384.
        int availableWidth = (right - left) - _end;
        for (int i = 0; i < getChildCount(); i++) {
            View _childView = getChildAt(i);
            if (_childView.getVisibility() == 8) {
                // Gone children are tagged -1, so anyone reading the row tag can tell they belong
                // to no row.
                _childView.setTag(com.google.android.material.R.id.row_index_key, -1);
            } else {
                LayoutParams _params = _childView.getLayoutParams();
                int marginStart = 0;
                int marginEnd = 0;
                if (_params instanceof MarginLayoutParams) {
                    MarginLayoutParams _marginParams = (MarginLayoutParams) _params;
                    marginStart = MarginHelper.getMarginStart(_marginParams);
                    marginEnd = MarginHelper.getMarginEnd(_marginParams);
                }
                int width = _childView.getMeasuredWidth();
                // Same wrapping rule as onMeasure, but tested against the laid-out width rather
                // than the measure spec.
                if (!this.singleLine && (x + marginStart) + width > availableWidth) {
                    x = _start;
                    y = lineBottom + this.lineSpacing;
                    this.rowCount = this.rowCount + 1;
                }
                // The row tag is zero-based, so children in the first row get 0 while rowCount is
                // 1.
                _childView.setTag(com.google.android.material.R.id.row_index_key, Integer.valueOf(this.rowCount - 1));
                int left2 = x + marginStart;
                int right2 = _childView.getMeasuredWidth() + left2;
                lineBottom = _childView.getMeasuredHeight() + y;
                if (_isRTL) {
                    // Mirrored around availableWidth: with availableWidth 384, a child spanning 10
                    // to 60 is placed at 324 to 374.
                    _childView.layout(availableWidth - right2, y, (availableWidth - x) - marginStart, lineBottom);
                } else {
                    _childView.layout(left2, y, right2, lineBottom);
                }
                x += ((marginStart + marginEnd) + _childView.getMeasuredWidth()) + this.itemSpacing;
            }
        }
    }
}
