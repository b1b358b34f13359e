/*
 * Draws a multiply-blended rounded highlight over each rectangle in the state's list, plus an
 * overlay outline and a one-time pulse when animateOnDraw is set. transform fills one RectF per
 * source rectangle by insetting, mapping and squaring note annotations, and computes one shared
 * corner radius and the union bounds, which draw then paints.
 */
package o;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.animation.DecelerateInterpolator;

import com.pspdfkit.annotations.AnnotationType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class HighlightDrawable extends app.TransformableDrawable {
   /**
    * Static scratch rectangle reused by every draw of every instance, avoiding a per-frame
    * allocation.
    */
   private static final RectF tmpRect = new RectF();
   static final Paint fillPaint = new Paint();
   static final Paint strokePaint = new Paint();
   int iconInset;
   int iconSize;
   int maxRadius;
   int minRadius;
   /**
    * Copied from animateOnDraw but final, so the outline stays after the pulse flag is cleared.
    */
   final boolean outlined;
   int plainInset;
   int pulseRadius;
   private float radius;
   private final List<RectF> rects;
   float scale;
   float strokeInset;
   private final nullToEmptyMap state;
   private boolean animateOnDraw;

   static {
      PorterDuffXfermode overlay = new PorterDuffXfermode(PorterDuff.Mode.OVERLAY);
      PorterDuffXfermode multiply = new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY);
      fillPaint.setStyle(Paint.Style.FILL);
      fillPaint.setXfermode(multiply);
      strokePaint.setStyle(Paint.Style.STROKE);
      strokePaint.setXfermode(overlay);
   }

   HighlightDrawable(nullToEmptyMap state, boolean animateOnDraw) {
      this.state = state;
      this.animateOnDraw = animateOnDraw;
      this.outlined = animateOnDraw;
      // Sized once here; transform expects the state list to keep this size, since it indexes
      // rects by the list's positions.
      this.rects = new ArrayList<>(state.ProtoBufTypeBuilder.BuiltInFictitiousFunctionClassFactory.size());

      for(int i = 0; i < state.ProtoBufTypeBuilder.BuiltInFictitiousFunctionClassFactory.size(); ++i) {
         this.rects.add(new RectF());
      }

   }

   @Override
   public final void transform(Matrix matrix) {
      super.transform(matrix);
      this.radius = this.minRadius;
      RectF source = new RectF();

      for(int i = 0; i < this.state.ProtoBufTypeBuilder.BuiltInFictitiousFunctionClassFactory.size(); ++i) {
         RectF rect = this.rects.get(i);
         source.set(this.state.ProtoBufTypeBuilder.BuiltInFictitiousFunctionClassFactory.get(i));
         if (this.state.BuiltInFictitiousFunctionClassFactory != null) {
            // Widens by iconInset on each side horizontally but shrinks vertically; e.g. a 100x20
            // rect with iconInset 4 becomes 108x12 before mapping.
            source.inset(-this.iconInset, this.iconInset);
         } else {
            source.inset(-this.plainInset, this.plainInset);
         }

         rect.set(source);
         matrix.mapRect(rect);
         AnnotationBase annotation = this.state.BuiltInFictitiousFunctionClassFactory;
         if (annotation != null && annotation.getType() == AnnotationType.NOTE) {
            // Note annotations get a square highlight centred on their icon.
            int halfIcon = this.iconSize / 2;
            float centerX = rect.centerX();
            // With iconSize 24 and iconInset 4, halfSide is 16, giving a 32x32 square around the
            // mapped centre.
            float halfSide = halfIcon + this.iconInset;
            float centerY = rect.centerY();
            float centerX1 = rect.centerX();
            rect.set(centerX - halfSide, centerY - halfSide, centerX1 + halfSide, rect.centerY() + halfSide);
         }

         // Clamps height times scale into minRadius..maxRadius and keeps the largest across
         // rectangles; e.g. min 4, max 12, scale 0.5, height 10 gives 5.
         this.radius = Math.max(this.radius, Math.max(this.minRadius, Math.min(rect.height() * this.scale, this.maxRadius)));
         int left = (int)rect.left;
         int top = (int)rect.top;
         int right = (int)Math.ceil(rect.right);
         int bottom = (int)Math.ceil(rect.bottom);
         // The first rectangle replaces the previous bounds and later ones are unioned in; with an
         // empty list the bounds are left unchanged.
         if (i == 0) {
            this.getBounds().set(left, top, right, bottom);
         } else {
            this.getBounds().union(left, top, right, bottom);
         }
      }

   }

   @Override
   public final void draw(Canvas canvas) {
      if (this.animateOnDraw) {
         this.animateOnDraw = false;
         // Runs from 0 to pulseRadius and, with REVERSE mode and one repeat, back again over 300
         // ms; clearing the flag limits this to the first draw.
         ValueAnimator animator = ObjectAnimator.ofFloat(new float[]{0.0F, this.pulseRadius});
         animator.addUpdateListener(new PeerConnectionFactoryThreadInfo(this));
         animator.setDuration(150L);
         animator.setInterpolator(new DecelerateInterpolator());
         animator.setRepeatMode(2);
         animator.setRepeatCount(1);
         animator.start();
         this.invalidateSelf();
      }

      for(Iterator<RectF> iterator = this.rects.iterator(); iterator.hasNext(); ) {
         RectF rect = iterator.next();
         RectF target = tmpRect;
         target.set(rect);
         float inset = this.strokeInset;
         if (inset != 0.0F) {
            // A negative inset grows the scratch copy outward by strokeInset on every side,
            // leaving the stored rectangle untouched.
            target.inset(-inset, -inset);
         }

         canvas.drawRoundRect(target, this.radius, this.radius, fillPaint);
         if (this.outlined) {
            canvas.drawRoundRect(target, this.radius, this.radius, strokePaint);
         }
      }

   }

   @Override
   public final int getOpacity() {
      // -3 is PixelFormat.TRANSLUCENT.
      return -3;
   }

   @Override
   public final void setAlpha(int alpha) {
   }

   @Override
   public final void setColorFilter(ColorFilter filter) {
   }
}
