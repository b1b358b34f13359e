/*
 * Per-attribute animators that write a value for position f to an Android View. Most subclasses
 * pass the inherited interpolate(f) to a single View setter. CustomAttribute instead builds its
 * own multi-component curve in setup from keyed ConstraintAttribute values and writes results back
 * through the first attribute. Elevation and TranslationZ do nothing below API 21. Progress calls
 * MotionLayout directly, or a reflective public setProgress(float) on other views.
 */
package o;

import android.os.Build;
import android.util.SparseArray;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintAttribute;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class ViewProperty extends ViewPropertyBase {

    public static final class Alpha extends ViewProperty {
        @Override // o.ViewProperty
        public final void applyToView(View view, float f) {
            view.setAlpha(interpolate(f));
        }
    }

    public static final class CustomAttribute extends ViewProperty {
        /**
         * Keys are positions that setup scales by 0.01, so key 50 becomes 0.5 on the curve.
         */
        public SparseArray<ConstraintAttribute> attributes;
        private String type;
        /**
         * Scratch buffer shared by setup and applyToView, sized from the first attribute's type.
         */
        private float[] values;

        public CustomAttribute(String str, SparseArray<ConstraintAttribute> sparseArray) {
            // Takes the second comma-separated field, so a string with no comma throws
            // ArrayIndexOutOfBoundsException.
            this.type = str.split(",")[1];
            this.attributes = sparseArray;
        }

        @Override
        public final void setup(int i) {
            int size = this.attributes.size();
            // Color types need 4 components and all others 1. The first attribute decides for
            // every key, and this relies on at least one attribute being present.
            switch (this.attributes.valueAt(0).onScreenBlur) {
                case COLOR_TYPE:
                case COLOR_DRAWABLE_TYPE:
                    this.values = new float[4];
                    break;
                default:
                    this.values = new float[1];
                    break;
            }
            double[] keys = new double[size];
            // One row per key and one column per component, for example 3 keys of a color give a 3
            // by 4 matrix.
            double[][] points = (double[][]) Array.newInstance(double.class, new int[]{size, this.values.length});
            for (int i2 = 0; i2 < size; i2++) {
                int keyAt = this.attributes.keyAt(i2);
                ConstraintAttribute attribute = this.attributes.valueAt(i2);
                keys[i2] = ((double) keyAt) * 0.01d;
                // BuiltInFictitiousFunctionClassFactory is given this.values, whose contents are
                // then copied into row i2.
                attribute.BuiltInFictitiousFunctionClassFactory(this.values);
                int i3 = 0;
                while (true) {
                    float[] currentValues = this.values;
                    if (i3 >= currentValues.length) {
                        break;
                    }
                    points[i2][i3] = (double) currentValues[i3];
                    i3++;
                }
            }
            // The curve type i comes from the caller, and applyToView needs this curve to be set
            // first.
            this.curve = CurveBase.createCurve(i, keys, points);
        }

        @Override
        public final void setPoint(int i, float f) {
            // Scalar points are rejected because this class takes its points from the attributes
            // array.
            throw new RuntimeException("don't call for custom attribute call setPoint(pos, ConstraintAttribute)");
        }

        @Override // o.ViewProperty
        public final void applyToView(View view, float f) {
            // getPos writes all components into the shared buffer, which the first attribute then
            // applies to the view.
            this.curve.getPos(f, this.values);
            this.attributes.valueAt(0).setInterpolatedValue(view, this.values);
        }
    }

    public static final class Elevation extends ViewProperty {
        @Override // o.ViewProperty
        public final void applyToView(View view, float f) {
            // setElevation needs API 21, so older devices skip it silently.
            if (Build.VERSION.SDK_INT >= 21) {
                view.setElevation(interpolate(f));
            }
        }
    }

    public static final class NoOp extends ViewProperty {
        @Override // o.ViewProperty
        public final void applyToView(View view, float f) {
        }
    }

    public static final class PivotX extends ViewProperty {
        @Override // o.ViewProperty
        public final void applyToView(View view, float f) {
            view.setPivotX(interpolate(f));
        }
    }

    public static final class PivotY extends ViewProperty {
        @Override // o.ViewProperty
        public final void applyToView(View view, float f) {
            view.setPivotY(interpolate(f));
        }
    }

    public static final class Progress extends ViewProperty {
        /**
         * Set once the lookup fails, so later calls skip reflection, and it is never cleared.
         */
        private boolean methodMissing = false;

        @Override // o.ViewProperty
        public final void applyToView(View view, float f) {
            // MotionLayout is called directly, with no reflection.
            if (view instanceof MotionLayout) {
                ((MotionLayout) view).setProgress(interpolate(f));
                return;
            }
            if (!this.methodMissing) {
                Method method = null;
                try {
                    // getMethod finds only public methods. When the method exists, the lookup is
                    // repeated on every call because the result is not cached.
                    method = view.getClass().getMethod("setProgress", new Class[]{Float.TYPE});
                } catch (NoSuchMethodException e) {
                    this.methodMissing = true;
                }
                if (method != null) {
                    try {
                        // Failures while invoking are swallowed, and the view keeps its old
                        // progress.
                        method.invoke(view, new Object[]{Float.valueOf(interpolate(f))});
                    } catch (IllegalAccessException e) {
                    } catch (InvocationTargetException e) {
                    }
                }
            }
        }
    }

    public static final class Rotation extends ViewProperty {
        @Override // o.ViewProperty
        public final void applyToView(View view, float f) {
            view.setRotation(interpolate(f));
        }
    }

    public static final class RotationX extends ViewProperty {
        @Override // o.ViewProperty
        public final void applyToView(View view, float f) {
            view.setRotationX(interpolate(f));
        }
    }

    public static final class RotationY extends ViewProperty {
        @Override // o.ViewProperty
        public final void applyToView(View view, float f) {
            view.setRotationY(interpolate(f));
        }
    }

    public static final class ScaleX extends ViewProperty {
        @Override // o.ViewProperty
        public final void applyToView(View view, float f) {
            view.setScaleX(interpolate(f));
        }
    }

    public static final class ScaleY extends ViewProperty {
        @Override // o.ViewProperty
        public final void applyToView(View view, float f) {
            view.setScaleY(interpolate(f));
        }
    }

    public static final class TranslationX extends ViewProperty {
        @Override // o.ViewProperty
        public final void applyToView(View view, float f) {
            view.setTranslationX(interpolate(f));
        }
    }

    public static final class TranslationY extends ViewProperty {
        @Override // o.ViewProperty
        public final void applyToView(View view, float f) {
            view.setTranslationY(interpolate(f));
        }
    }

    public static final class TranslationZ extends ViewProperty {
        @Override // o.ViewProperty
        public final void applyToView(View view, float f) {
            if (Build.VERSION.SDK_INT >= 21) {
                view.setTranslationZ(interpolate(f));
            }
        }
    }

    /**
     * Called with the animation position f. Each subclass applies its value for f to the view.
     */
    public abstract void applyToView(View view, float f);
}
