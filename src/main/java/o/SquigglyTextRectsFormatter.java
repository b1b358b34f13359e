/*
 * Squiggly markup annotation built either from an index and text rectangles, set right after the
 * base constructor runs, or from a q1 source and flag. In both cases it reports
 * AnnotationType.SQUIGGLY.
 */
package o;

import android.graphics.RectF;

import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.internal.q1;

import java.util.List;

public final class SquigglyTextRectsFormatter extends MarkupAnnotationBase {
   public SquigglyTextRectsFormatter(int index, List<RectF> rects) {
      super(index);
      this.setRects(rects);
   }

   public SquigglyTextRectsFormatter(q1 source, boolean flag) {
      super(source, flag);
   }

   @Override
   public final AnnotationType getAnnotationType() {
      return AnnotationType.SQUIGGLY;
   }
}
