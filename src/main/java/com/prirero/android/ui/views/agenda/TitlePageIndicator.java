package com.prirero.android.ui.views.agenda;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * The title strip above the sessions pager: the bound pager's page titles side by side, the
 * current page's in the selected colour, with a footer line under them unless its style is None.
 * Written from its callers (the sessions nav screen and its binding).
 */
public class TitlePageIndicator extends View implements ViewPager.OnPageChangeListener {
  public enum IndicatorStyle { None, Triangle, Underline }

  private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint footerPaint = new Paint();
  private ViewPager viewPager;
  private ViewPager.OnPageChangeListener listener;
  private IndicatorStyle footerIndicatorStyle = IndicatorStyle.Underline;
  private int textColor = Color.GRAY;
  private int selectedColor = Color.WHITE;
  private float titlePadding;
  private int currentPage;

  public TitlePageIndicator(Context context) {
    this(context, null);
  }

  public TitlePageIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
    textPaint.setTextSize(15 * getResources().getDisplayMetrics().scaledDensity);
  }

  public void setViewPager(ViewPager view) {
    if (viewPager != null) {
      viewPager.removeOnPageChangeListener(this);
    }
    viewPager = view;
    viewPager.addOnPageChangeListener(this);
    currentPage = viewPager.getCurrentItem();
    invalidate();
  }

  public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
    this.listener = listener;
  }

  public void setTitlePadding(float padding) {
    titlePadding = padding * getResources().getDisplayMetrics().density;
    invalidate();
  }

  public void setTextColor(int color) {
    textColor = color;
    invalidate();
  }

  public void setSelectedColor(int color) {
    selectedColor = color;
    invalidate();
  }

  public void setFooterColor(int color) {
    footerPaint.setColor(color);
    invalidate();
  }

  public void setFooterIndicatorStyle(IndicatorStyle style) {
    footerIndicatorStyle = style;
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
    float x = getPaddingLeft();
    float y = (getHeight() - textPaint.descent() - textPaint.ascent()) / 2;
    for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
      CharSequence title = adapter.getPageTitle(i);
      String text = title == null ? "" : title.toString();
      textPaint.setColor(i == currentPage ? selectedColor : textColor);
      canvas.drawText(text, x, y, textPaint);
      float width = textPaint.measureText(text);
      if (i == currentPage && footerIndicatorStyle != IndicatorStyle.None) {
        canvas.drawRect(x, getHeight() - 2 * titlePadding, x + width, getHeight(), footerPaint);
      }
      x += width + 2 * titlePadding;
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
