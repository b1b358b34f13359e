// Stand-in for the PDF SDK, which no registry serves; the preview of a line in the property inspector:
// a horizontal line of a colour and width across the bounds (its border style and line ends are kept,
// not drawn).
package com.pspdfkit.internal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.pspdfkit.annotations.LineEndType;

import o.BorderStyleItem;

public class ne extends Drawable {
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public final BorderStyleItem borderStyle;
  public final LineEndType lineStart;
  public final LineEndType lineEnd;

  public ne(Context context, int color, float lineWidth, BorderStyleItem borderStyle, LineEndType lineStart, LineEndType lineEnd) {
    paint.setColor(color);
    paint.setStrokeWidth(lineWidth);
    paint.setStyle(Paint.Style.STROKE);
    this.borderStyle = borderStyle;
    this.lineStart = lineStart;
    this.lineEnd = lineEnd;
  }

  @Override
  public void draw(Canvas canvas) {
    Rect bounds = getBounds();
    canvas.drawLine(bounds.left, bounds.exactCenterY(), bounds.right, bounds.exactCenterY(), paint);
  }

  @Override
  public void setAlpha(int alpha) {
    paint.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    paint.setColorFilter(colorFilter);
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }
}
