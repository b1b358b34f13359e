// Stand-in for the PDF SDK, which no registry serves; line annotation geometry: the line width and the
// bounds a line end takes.
package com.pspdfkit.internal;

import android.graphics.PointF;
import android.graphics.RectF;

import com.pspdfkit.annotations.LineEndType;

import o.AnnotationBase;

public final class tm {
  private tm() {
  }

  /** The annotation's line width (property 5, 1 when unset). */
  public static float a(AnnotationBase annotation) {
    return annotation.properties.a(5, Float.valueOf(1.0f));
  }

  /** The bounds of the line end drawn at point, pointing away from towards, scaled by scale. */
  public static RectF a(PointF point, PointF towards, LineEndType lineEnd, float scale) {
    float half = lineEnd == LineEndType.NONE ? 0.0f : 4.5f * scale;
    return new RectF(point.x - half, point.y - half, point.x + half, point.y + half);
  }
}
