/*
 * Describes one dimension of a constraint-layout widget and writes it onto a ConstraintWidget. The
 * dimension is wrap content, match parent or a fixed size, with an optional minimum and maximum.
 * The dimension field holds a sentinel object, or null to mean a fixed size taken from value.
 * fixed and of produce the null case, while wrapContent produces the wrap-content one. apply uses
 * the orientation to pick index 0 or 1 of the widget's arrays, then sets the behaviour, the bound
 * and, for fixed sizes, the value.
 */
package o;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour;

public final class DimensionSpec {
   private String string;
   public int minSize;
   private float weight;
   private int maxSize;
   /**
    * INITIAL is only handed to the constructor and replaced right away by fixed and of.
    */
   private static Object INITIAL = new Object();
   public static final Object WRAP_CONTENT = new Object();
   private static Object MATCH_PARENT = new Object();
   private final int unset;
   int value;
   private Object dimension;
   private boolean valueSet;

   private DimensionSpec() {
      this.unset = -2;
      // minSize 0 and maxSize Integer.MAX_VALUE mean unbounded; apply writes a bound only when it
      // differs from these.
      this.minSize = 0;
      this.maxSize = Integer.MAX_VALUE;
      this.weight = 1.0F;
      this.value = 0;
      this.string = null;
      this.dimension = WRAP_CONTENT;
      this.valueSet = false;
   }

   private DimensionSpec(Object dimension) {
      this.unset = -2;
      this.minSize = 0;
      this.maxSize = Integer.MAX_VALUE;
      this.weight = 1.0F;
      this.value = 0;
      this.string = null;
      this.valueSet = false;
      this.dimension = dimension;
   }

   public static DimensionSpec fixed(int value) {
      DimensionSpec spec = new DimensionSpec(INITIAL);
      spec.dimension = null;
      spec.value = value;
      return spec;
   }

   public static DimensionSpec of(Object dimension) {
      DimensionSpec spec = new DimensionSpec(INITIAL);
      spec.dimension = dimension;
      // of(120) stores value 120 and nulls dimension, so apply treats it as FIXED 120; any other
      // non-sentinel object stays in dimension and matches none of apply's branches, so no
      // behaviour is set.
      if (dimension instanceof Integer) {
         spec.value = ((Integer)dimension).intValue();
         spec.dimension = null;
      }

      return spec;
   }

   public static DimensionSpec wrapContent() {
      return new DimensionSpec(WRAP_CONTENT);
   }

   // orientation 0 configures the horizontal dimension, anything else the vertical one
   public final void apply(ConstraintWidget widget, int orientation) {
      if (orientation == 0) {
         int min = this.minSize;
         // Only a positive minimum is passed to the widget; minSize 0 leaves the widget's minimum
         // untouched.
         if (min > 0) {
            widget.removeAppearanceStreamGenerator(min);
         }

         int max = this.maxSize;
         // A maximum below Integer.MAX_VALUE is stored in K[0]; the vertical branch uses K[1].
         if (max < Integer.MAX_VALUE) {
            widget.K[0] = max;
         }

         Object current = this.dimension;
         DimensionBehaviour behaviour;
         if (current == WRAP_CONTENT) {
            behaviour = DimensionBehaviour.WRAP_CONTENT;
            widget.newForSerialization[0] = behaviour;
         } else if (current == MATCH_PARENT) {
            behaviour = DimensionBehaviour.MATCH_PARENT;
            widget.newForSerialization[0] = behaviour;
         } else if (current == null) {
            behaviour = DimensionBehaviour.FIXED;
            widget.newForSerialization[0] = behaviour;
            int fixedValue = this.value;
            widget.onScreenBlur(fixedValue);
         }

      } else {
         // Mirrors the horizontal branch using index 1 and separate widget methods for the minimum
         // and the fixed value.
         int min = this.minSize;
         if (min > 0) {
            widget.setIconSize(min);
         }

         int max = this.maxSize;
         if (max < Integer.MAX_VALUE) {
            widget.K[1] = max;
         }

         Object current = this.dimension;
         DimensionBehaviour behaviour;
         if (current == WRAP_CONTENT) {
            behaviour = DimensionBehaviour.WRAP_CONTENT;
            widget.newForSerialization[1] = behaviour;
         } else if (current == MATCH_PARENT) {
            behaviour = DimensionBehaviour.MATCH_PARENT;
            widget.newForSerialization[1] = behaviour;
         } else if (current == null) {
            behaviour = DimensionBehaviour.FIXED;
            widget.newForSerialization[1] = behaviour;
            int fixedValue = this.value;
            widget.ProtoBufTypeBuilder(fixedValue);
         }

      }
   }
}
