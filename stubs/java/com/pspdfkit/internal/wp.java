// Stand-in for the PDF SDK, which no registry serves; its matrix helpers.
package com.pspdfkit.internal;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.List;

public final class wp {
  private wp() {
  }

  /** The matrix that maps the first rectangle onto the second. */
  public static Matrix a(RectF from, RectF to) {
    Matrix matrix = new Matrix();
    matrix.setRectToRect(from, to, Matrix.ScaleToFit.FILL);
    return matrix;
  }

  /** Maps the points through the matrix, in place. */
  public static void a(List<PointF> points, Matrix matrix) {
    float[] xy = new float[2];
    for (PointF point : points) {
      xy[0] = point.x;
      xy[1] = point.y;
      matrix.mapPoints(xy);
      point.set(xy[0], xy[1]);
    }
  }

  /** Maps a point through the matrix into another point. */
  public static void a(PointF from, PointF to, Matrix matrix) {
    float[] xy = {from.x, from.y};
    matrix.mapPoints(xy);
    to.set(xy[0], xy[1]);
  }
}
