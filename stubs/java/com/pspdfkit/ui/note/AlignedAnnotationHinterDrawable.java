// Stand-in for the PDF SDK, which no registry serves; a note hinter icon drawn beside an annotation,
// aligned to one of its sides. The stand-in draws no pages, so the icon is drawn where its bounds are.
package com.pspdfkit.ui.note;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import o.HinterConfig;
import o.HinterListener;

public class AlignedAnnotationHinterDrawable extends Drawable {
  public enum HorizontalAlignment {
    LEFT,
    CENTER,
    RIGHT
  }

  public enum VerticalAlignment {
    TOP,
    CENTER,
    BOTTOM
  }

  protected final Drawable icon;
  protected final HinterConfig config;
  protected final HinterListener listener;
  protected final HorizontalAlignment horizontalAlignment;
  protected final VerticalAlignment verticalAlignment;

  public AlignedAnnotationHinterDrawable(Drawable icon, HinterConfig config, HinterListener listener, HorizontalAlignment horizontalAlignment, VerticalAlignment verticalAlignment) {
    this.icon = icon;
    this.config = config;
    this.listener = listener;
    this.horizontalAlignment = horizontalAlignment;
    this.verticalAlignment = verticalAlignment;
  }

  @Override
  public void draw(Canvas canvas) {
    icon.setBounds(getBounds());
    icon.draw(canvas);
  }

  @Override
  public void setAlpha(int alpha) {
    icon.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    icon.setColorFilter(colorFilter);
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }
}
