// Stand-in for CirclePageIndicator (the view-pager indicator library), which no registry serves:
// one circle per page of the bound ViewPager, the current page's filled.
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import androidx.viewpager.widget.ViewPager;

/**
 * Draws one circle per adapter page, three radii apart from the left padding, filling the one at
 * currentPage, and passes each pager event on to the optional listener.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
  private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private float radius;
  private ViewPager viewPager;
  private ViewPager.OnPageChangeListener listener;
  private int currentPage;

  public CirclePageIndicator(Context context) {
    this(context, null);
  }

  public CirclePageIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
    radius = 3 * getResources().getDisplayMetrics().density;
    pagePaint.setStyle(Paint.Style.STROKE);
    pagePaint.setColor(Color.GRAY);
    fillPaint.setColor(Color.WHITE);
  }

  public void setViewPager(ViewPager view) {
    if (viewPager == view) {
      return;
    }
    if (viewPager != null) {
      viewPager.removeOnPageChangeListener(this);
    }
    viewPager = view;
    // Unlike the library, which throws IllegalStateException when the pager has no adapter, this
    // stub binds it anyway and draws nothing.
    viewPager.addOnPageChangeListener(this);
    currentPage = viewPager.getCurrentItem();
    invalidate();
  }

  public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
    this.listener = listener;
  }

  public float getRadius() {
    return radius;
  }

  public void setRadius(float radius) {
    this.radius = radius;
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    int count = viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    float y = getPaddingTop() + radius;
    for (int i = 0; i < count; i++) {
      float x = getPaddingLeft() + radius + i * 3 * radius;
      canvas.drawCircle(x, y, radius, i == currentPage ? fillPaint : pagePaint);
    }
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    if (listener != null) {
      listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }
  }

  @Override
  public void onPageSelected(int position) {
    currentPage = position;
    invalidate();
    if (listener != null) {
      listener.onPageSelected(position);
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    if (listener != null) {
      listener.onPageScrollStateChanged(state);
    }
  }
}
