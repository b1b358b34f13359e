// Stand-in for the PDF SDK, which no registry serves; a thumbnail's placeholder: an empty page of
// the page's shape (turned by the rotation), filled and, for the current page, outlined with
// rounded corners; in a spread it sits against its partner's side.
package com.pspdfkit.internal;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class am extends Drawable {
  private final int pageWidth;
  private final int pageHeight;
  private final Paint fillPaint;
  private final Paint borderPaint;
  private final float radius;
  private final boolean outlined;
  private final boolean alignedToStart;
  private final boolean alignedToEnd;

  public am(int rotation, int pageWidth, int pageHeight, Paint fillPaint, Paint borderPaint, float radius,
      boolean outlined, boolean alignedToStart, boolean alignedToEnd) {
    boolean turned = rotation % 180 != 0;
    this.pageWidth = turned ? pageHeight : pageWidth;
    this.pageHeight = turned ? pageWidth : pageHeight;
    this.fillPaint = fillPaint;
    this.borderPaint = borderPaint;
    this.radius = radius;
    this.outlined = outlined;
    this.alignedToStart = alignedToStart;
    this.alignedToEnd = alignedToEnd;
  }

  @Override
  public void draw(Canvas canvas) {
    Rect bounds = getBounds();
    if (pageWidth <= 0 || pageHeight <= 0 || bounds.isEmpty()) {
      return;
    }
    float scale = Math.min(bounds.width() / (float) pageWidth, bounds.height() / (float) pageHeight);
    float width = pageWidth * scale;
    float height = pageHeight * scale;
    float left = alignedToStart ? bounds.left : alignedToEnd ? bounds.right - width : bounds.centerX() - width / 2;
    float top = bounds.centerY() - height / 2;
    RectF page = new RectF(left, top, left + width, top + height);
    canvas.drawRect(page, fillPaint);
    if (outlined) {
      canvas.drawRoundRect(page, radius, radius, borderPaint);
    }
  }

  @Override
  public int getIntrinsicWidth() {
    return pageWidth;
  }

  @Override
  public int getIntrinsicHeight() {
    return pageHeight;
  }

  @Override
  public void setAlpha(int alpha) {
    fillPaint.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    fillPaint.setColorFilter(colorFilter);
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }
}
