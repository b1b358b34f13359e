/*
 * Draws a bitmap through a BitmapShader so it can appear with rounded corners, as an oval, or with
 * a border stroke, under ImageView scale types. A bounds change reaches onBoundsChange, which
 * calls updateMatrix to recompute the shader matrix, destRect and drawBounds, and to flag
 * needsShader so the next draw rebuilds the shader with that matrix. draw fills drawBounds with
 * the shader paint and strokes destRect with strokePaint, whose colour follows the drawable state
 * through borderColor. The static wrap turns other drawables into this type by rendering them to a
 * bitmap.
 */
package o;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.ImageView;

public final class RoundedCornerDrawable extends android.graphics.drawable.Drawable {
   private final Bitmap bitmap;
   private final RectF bounds = new RectF();
   /**
    * Per-corner rounding flags in the order top-left, top-right, bottom-right, bottom-left, as
    * fillSquareCorners places its patches; a false entry keeps that corner square while the others
    * are rounded.
    */
   final boolean[] cornerEnabled = new boolean[]{true, true, true, true};
   private final RectF cornerRect = new RectF();
   /**
    * One radius for every enabled corner; fillSquareCorners also uses it as the side of the square
    * patch over each disabled corner.
    */
   float cornerRadius = 0.0F;
   /**
    * Rectangle the border stroke follows: the placed image area inset by half the border width, so
    * a stroke centred on it reaches out to the outer edge.
    */
   private final RectF destRect = new RectF();
   /**
    * Copy of destRect taken at the end of updateMatrix; the shader fill is drawn into it.
    */
   private final RectF drawBounds = new RectF();
   private final Paint fillPaint;
   private final RectF imageRect = new RectF();
   private final int intrinsicHeight;
   private final int intrinsicWidth;
   private final android.graphics.Matrix matrix = new android.graphics.Matrix();
   /**
    * True while the matrix has changed since the shader was last built; draw rebuilds the
    * BitmapShader and clears it.
    */
   boolean needsShader = true;
   boolean oval = false;
   final Paint strokePaint;
   Shader.TileMode tileModeX;
   Shader.TileMode tileModeY;
   float borderWidth = 0.0F;
   /**
    * -16777216 is opaque black, 0xFF000000.
    */
   ColorStateList borderColor = ColorStateList.valueOf(-16777216);
   ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;

   /**
    * Records the bitmap size as intrinsic size and as imageRect, which updateMatrix maps from; the
    * stroke starts with the border colour for the current state and zero width.
    */
   public RoundedCornerDrawable(Bitmap bitmap) {
      this.tileModeX = Shader.TileMode.CLAMP;
      this.tileModeY = Shader.TileMode.CLAMP;
      this.bitmap = bitmap;
      this.intrinsicWidth = bitmap.getWidth();
      this.intrinsicHeight = bitmap.getHeight();
      this.imageRect.set(0.0F, 0.0F, (float)this.intrinsicWidth, (float)this.intrinsicHeight);
      Paint paint = new Paint();
      this.fillPaint = paint;
      paint.setStyle(Paint.Style.FILL);
      this.fillPaint.setAntiAlias(true);
      paint = new Paint();
      this.strokePaint = paint;
      paint.setStyle(Paint.Style.STROKE);
      this.strokePaint.setAntiAlias(true);
      this.strokePaint.setColor(this.borderColor.getColorForState(this.getState(), -16777216));
      this.strokePaint.setStrokeWidth(this.borderWidth);
   }

   // Wraps a drawable (and each layer of a LayerDrawable) so that it can be drawn with rounded corners.
   public static android.graphics.drawable.Drawable wrap(android.graphics.drawable.Drawable drawable) {
      // Null comes back unchanged, and an existing RoundedCornerDrawable is returned as is, so
      // wrapping twice does not nest.
      if (drawable != null) {
         if (drawable instanceof RoundedCornerDrawable) {
            return drawable;
         }

         if (drawable instanceof LayerDrawable) {
            LayerDrawable layers = (LayerDrawable)drawable;
            int layerCount = layers.getNumberOfLayers();

            for(int i = 0; i < layerCount; ++i) {
               android.graphics.drawable.Drawable layer = layers.getDrawable(i);
               // Each layer is wrapped recursively and put back under its id, so the same
               // LayerDrawable object is returned.
               layers.setDrawableByLayerId(layers.getId(i), wrap(layer));
            }

            return layers;
         }

         Bitmap bitmap = toBitmap(drawable);
         // When no bitmap could be produced, the original drawable is returned unwrapped.
         if (bitmap != null) {
            drawable = new RoundedCornerDrawable(bitmap);
         }
      }

      return drawable;
   }

   // Renders the drawable into a bitmap of at least 2x2 pixels; returns null if that fails.
   private static Bitmap toBitmap(android.graphics.drawable.Drawable drawable) {
      if (drawable instanceof BitmapDrawable) {
         return ((BitmapDrawable)drawable).getBitmap();
      }

      // Drawables without an intrinsic size report -1, so the floor of 2 still yields a usable
      // bitmap: a 24 by -1 drawable becomes 24x2.
      int width = Math.max(drawable.getIntrinsicWidth(), 2);
      int height = Math.max(drawable.getIntrinsicHeight(), 2);
      Bitmap bitmap;

      try {
         bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
         Canvas canvas = new Canvas(bitmap);
         drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
         drawable.draw(canvas);
      } catch (Exception e) {
         bitmap = null;
      }

      return bitmap;
   }

   @Override
   public final void draw(Canvas canvas) {
      // The shader is built lazily and kept in fillPaint until updateMatrix marks it stale, so no
      // new BitmapShader is made each frame.
      if (this.needsShader) {
         Shader shader = new BitmapShader(this.bitmap, this.tileModeX, this.tileModeY);
         // The local matrix applies only when both tile modes are CLAMP; with repeated or mirrored
         // tiling the shader keeps bitmap coordinates.
         if (this.tileModeX == Shader.TileMode.CLAMP && this.tileModeY == Shader.TileMode.CLAMP) {
            shader.setLocalMatrix(this.matrix);
         }

         this.fillPaint.setShader(shader);
         this.needsShader = false;
      }

      // In oval mode the corner flags and radius are ignored; a border, if set, is stroked over
      // the fill.
      if (this.oval) {
         if (this.borderWidth > 0.0F) {
            canvas.drawOval(this.drawBounds, this.fillPaint);
            canvas.drawOval(this.destRect, this.strokePaint);
         } else {
            canvas.drawOval(this.drawBounds, this.fillPaint);
         }
      } else {
         boolean[] corners = this.cornerEnabled;
         int cornerCount = corners.length;

         // The loop only tests whether any corner is enabled; the first enabled one triggers a
         // single rounded-rect draw and the method returns.
         for(int i = 0; i < cornerCount; ++i) {
            if (corners[i]) {
               float radius = this.cornerRadius;
               if (this.borderWidth > 0.0F) {
                  canvas.drawRoundRect(this.drawBounds, radius, radius, this.fillPaint);
                  canvas.drawRoundRect(this.destRect, radius, radius, this.strokePaint);
                  // The patches fill the disabled corners back to square after the rounded fill
                  // and stroke, painting over part of the stroke there, which the straight lines
                  // below redraw.
                  fillSquareCorners(canvas);
                  // At least one corner is rounded here; redraw the border of the square corners.
                  if (this.cornerRadius != 0.0F) {
                     float left = this.drawBounds.left;
                     float top = this.drawBounds.top;
                     float right = left + this.drawBounds.width();
                     float bottom = top + this.drawBounds.height();
                     float cornerSize = this.cornerRadius;
                     float halfBorder = this.borderWidth / 2.0F;
                     // For a disabled top-left corner with left and top 10, radius 8 and border 4,
                     // the lines run x 8 to 18 along y 10 and y 8 to 18 along x 10; the
                     // half-border extension closes the joint.
                     if (!this.cornerEnabled[0]) {
                        canvas.drawLine(left - halfBorder, top, left + cornerSize, top, this.strokePaint);
                        canvas.drawLine(left, top - halfBorder, left, top + cornerSize, this.strokePaint);
                     }

                     if (!this.cornerEnabled[1]) {
                        canvas.drawLine(right - cornerSize - halfBorder, top, right, top, this.strokePaint);
                        canvas.drawLine(right, top - halfBorder, right, top + cornerSize, this.strokePaint);
                     }

                     if (!this.cornerEnabled[2]) {
                        canvas.drawLine(right - cornerSize - halfBorder, bottom, right + halfBorder, bottom, this.strokePaint);
                        canvas.drawLine(right, bottom - cornerSize, right, bottom, this.strokePaint);
                     }

                     if (!this.cornerEnabled[3]) {
                        canvas.drawLine(left - halfBorder, bottom, left + cornerSize, bottom, this.strokePaint);
                        canvas.drawLine(left, bottom - cornerSize, left, bottom, this.strokePaint);
                     }
                  }
               } else {
                  canvas.drawRoundRect(this.drawBounds, radius, radius, this.fillPaint);
                  fillSquareCorners(canvas);
               }

               return;
            }
         }

         // No corner enabled: a plain rectangle, with destRect stroked when a border width is set.
         canvas.drawRect(this.drawBounds, this.fillPaint);
         if (this.borderWidth > 0.0F) {
            canvas.drawRect(this.destRect, this.strokePaint);
         }
      }
   }

   // Fills the corners that are not rounded so they stay square.
   private void fillSquareCorners(Canvas canvas) {
      boolean[] corners = this.cornerEnabled;
      int cornerCount = corners.length;

      for(int i = 0; i < cornerCount; ++i) {
         // The loop only checks that some corner is rounded; with none, or with a zero radius,
         // there is nothing to patch.
         if (corners[i]) {
            if (this.cornerRadius == 0.0F) {
               return;
            }

            float left = this.drawBounds.left;
            float top = this.drawBounds.top;
            float right = this.drawBounds.width() + left;
            float bottom = this.drawBounds.height() + top;
            float cornerSize = this.cornerRadius;
            if (!this.cornerEnabled[0]) {
               // Each patch is a radius-sized square anchored in its corner of drawBounds and
               // filled with the shader paint, so it shows the image pixels the rounding cut away.
               this.cornerRect.set(left, top, left + cornerSize, top + cornerSize);
               canvas.drawRect(this.cornerRect, this.fillPaint);
            }

            if (!this.cornerEnabled[1]) {
               this.cornerRect.set(right - cornerSize, top, right, top + cornerSize);
               canvas.drawRect(this.cornerRect, this.fillPaint);
            }

            if (!this.cornerEnabled[2]) {
               this.cornerRect.set(right - cornerSize, bottom - cornerSize, right, bottom);
               canvas.drawRect(this.cornerRect, this.fillPaint);
            }

            if (!this.cornerEnabled[3]) {
               this.cornerRect.set(left, bottom - cornerSize, cornerSize + left, bottom);
               canvas.drawRect(this.cornerRect, this.fillPaint);
            }
            return;
         }
      }
   }

   @Override
   public final int getAlpha() {
      // Alpha and colour filter live on the fill paint only; the border stroke keeps its own.
      return this.fillPaint.getAlpha();
   }

   @Override
   public final ColorFilter getColorFilter() {
      return this.fillPaint.getColorFilter();
   }

   @Override
   public final int getIntrinsicHeight() {
      return this.intrinsicHeight;
   }

   @Override
   public final int getIntrinsicWidth() {
      return this.intrinsicWidth;
   }

   // PixelFormat.TRANSLUCENT
   @Override
   public final int getOpacity() {
      return -3;
   }

   @Override
   public final boolean isStateful() {
      // Only the border colour reacts to state, so the drawable is stateful exactly when that
      // ColorStateList is.
      return this.borderColor.isStateful();
   }

   @Override
   protected final void onBoundsChange(Rect rect) {
      super.onBoundsChange(rect);
      // bounds must be set before updateMatrix, since every branch there reads it.
      this.bounds.set(rect);
      this.updateMatrix();
   }

   @Override
   protected final boolean onStateChange(int[] state) {
      // Unmatched states fall back to 0, transparent; true is returned only when the colour
      // changed, which signals that a redraw is needed.
      int color = this.borderColor.getColorForState(state, 0);
      if (this.strokePaint.getColor() != color) {
         this.strokePaint.setColor(color);
         return true;
      } else {
         return super.onStateChange(state);
      }
   }

   @Override
   public final void setAlpha(int alpha) {
      this.fillPaint.setAlpha(alpha);
      // invalidateSelf requests a redraw so the paint change shows.
      this.invalidateSelf();
   }

   @Override
   public final void setColorFilter(ColorFilter filter) {
      this.fillPaint.setColorFilter(filter);
      this.invalidateSelf();
   }

   @Override
   public final void setDither(boolean dither) {
      this.fillPaint.setDither(dither);
      this.invalidateSelf();
   }

   @Override
   public final void setFilterBitmap(boolean filter) {
      this.fillPaint.setFilterBitmap(filter);
      this.invalidateSelf();
   }

   // Recomputes the shader matrix and the drawing rectangles for the current scale type and bounds.
   final void updateMatrix() {
      // Each branch leaves destRect as the stroke rectangle and matrix mapping bitmap pixels into
      // place; the steps after the switch then publish both.
      switch(this.scaleType) {
      case CENTER:
         this.destRect.set(this.bounds);
         this.destRect.inset(this.borderWidth / 2.0F, this.borderWidth / 2.0F);
         this.matrix.reset();
         // CENTER keeps the bitmap unscaled and centred with whole-pixel offsets: a 60-wide bitmap
         // in a 100-wide destRect gets (100-60)*0.5+0.5 = 20.5, truncated to 20.
         this.matrix.setTranslate((float)((int)((this.destRect.width() - (float)this.intrinsicWidth) * 0.5F + 0.5F)), (float)((int)((this.destRect.height() - (float)this.intrinsicHeight) * 0.5F + 0.5F)));
         break;
      case CENTER_CROP: {
         this.destRect.set(this.bounds);
         this.destRect.inset(this.borderWidth / 2.0F, this.borderWidth / 2.0F);
         this.matrix.reset();
         // Comparing cross-products compares aspect ratios without dividing: a 200x100 bitmap in a
         // 100x100 destRect gives 20000 > 10000, so it scales by height (1.0) and shifts by
         // (100-200)*0.5 = -50, cropping both sides equally.
         float scaledWidth = (float)this.intrinsicWidth * this.destRect.height();
         float scaledHeight = this.destRect.width() * (float)this.intrinsicHeight;
         float dx = 0.0F;
         float scale;
         float dy;
         if (scaledWidth > scaledHeight) {
            scale = this.destRect.height() / (float)this.intrinsicHeight;
            dx = (this.destRect.width() - (float)this.intrinsicWidth * scale) * 0.5F;
            dy = 0.0F;
         } else {
            scale = this.destRect.width() / (float)this.intrinsicWidth;
            dy = (this.destRect.height() - (float)this.intrinsicHeight * scale) * 0.5F;
         }

         this.matrix.setScale(scale, scale);
         // The rounded offsets are moved by half the border so the image starts at the inset edge.
         this.matrix.postTranslate((float)((int)(dx + 0.5F)) + this.borderWidth / 2.0F, (float)((int)(dy + 0.5F)) + this.borderWidth / 2.0F);
         break;
      }
      case CENTER_INSIDE: {
         this.matrix.reset();
         float scale;
         // The bitmap is only shrunk, never enlarged; scale stays 1 when it already fits.
         if ((float)this.intrinsicWidth <= this.bounds.width() && (float)this.intrinsicHeight <= this.bounds.height()) {
            scale = 1.0F;
         } else {
            scale = Math.min(this.bounds.width() / (float)this.intrinsicWidth, this.bounds.height() / (float)this.intrinsicHeight);
         }

         // A 200x100 bitmap in 100x100 bounds gets scale min(0.5, 1.0) = 0.5, dx (0+0.5) truncated
         // to 0 and dy (25+0.5) truncated to 25, landing at (0, 25, 100, 75).
         float dx = (float)((int)((this.bounds.width() - (float)this.intrinsicWidth * scale) * 0.5F + 0.5F));
         float dy = (float)((int)((this.bounds.height() - (float)this.intrinsicHeight * scale) * 0.5F + 0.5F));
         this.matrix.setScale(scale, scale);
         this.matrix.postTranslate(dx, dy);
         // The placed rectangle is inset for the border and the matrix is redone to fill that
         // smaller rectangle, so the image sits inside the stroke.
         this.destRect.set(this.imageRect);
         this.matrix.mapRect(this.destRect);
         this.destRect.inset(this.borderWidth / 2.0F, this.borderWidth / 2.0F);
         this.matrix.setRectToRect(this.imageRect, this.destRect, android.graphics.Matrix.ScaleToFit.FILL);
         break;
      }
      case FIT_END:
         // FIT_END, FIT_START and the default branch share one pattern: align imageRect in bounds
         // with the given ScaleToFit, inset the result by half the border, then fill the matrix to
         // that inset rectangle.
         this.destRect.set(this.imageRect);
         this.matrix.setRectToRect(this.imageRect, this.bounds, android.graphics.Matrix.ScaleToFit.END);
         this.matrix.mapRect(this.destRect);
         this.destRect.inset(this.borderWidth / 2.0F, this.borderWidth / 2.0F);
         this.matrix.setRectToRect(this.imageRect, this.destRect, android.graphics.Matrix.ScaleToFit.FILL);
         break;
      case FIT_START:
         this.destRect.set(this.imageRect);
         this.matrix.setRectToRect(this.imageRect, this.bounds, android.graphics.Matrix.ScaleToFit.START);
         this.matrix.mapRect(this.destRect);
         this.destRect.inset(this.borderWidth / 2.0F, this.borderWidth / 2.0F);
         this.matrix.setRectToRect(this.imageRect, this.destRect, android.graphics.Matrix.ScaleToFit.FILL);
         break;
      case FIT_XY:
         // FIT_XY stretches the bitmap to the inset bounds, ignoring aspect ratio.
         this.destRect.set(this.bounds);
         this.destRect.inset(this.borderWidth / 2.0F, this.borderWidth / 2.0F);
         this.matrix.reset();
         this.matrix.setRectToRect(this.imageRect, this.destRect, android.graphics.Matrix.ScaleToFit.FILL);
         break;
      default:
         // The default branch serves FIT_CENTER, the initial scale type, and MATRIX, which is
         // handled the same way.
         this.destRect.set(this.imageRect);
         this.matrix.setRectToRect(this.imageRect, this.bounds, android.graphics.Matrix.ScaleToFit.CENTER);
         this.matrix.mapRect(this.destRect);
         this.destRect.inset(this.borderWidth / 2.0F, this.borderWidth / 2.0F);
         this.matrix.setRectToRect(this.imageRect, this.destRect, android.graphics.Matrix.ScaleToFit.FILL);
      }

      // drawBounds and needsShader are refreshed together so the next draw fills the new area with
      // a shader using the new matrix.
      this.drawBounds.set(this.destRect);
      this.needsShader = true;
   }
}
