/*
 * Static facade over a ViewUtilsBase implementation chosen by API level when the class loads.
 * Every helper forwards to that single shared instance. TRANSLATION_ALPHA exposes the alpha getter
 * and setter as a Property, for example for property animators.
 */
package internal;

import android.graphics.Rect;
import android.os.Build;
import android.util.Property;
import android.view.View;

final class ViewUtils {
    /**
     * Assigned once in the static initializer and never reassigned.
     */
    private static ViewUtilsBase impl;
    static final Property<View, Float> TRANSLATION_ALPHA;

    static {
        // Pick the implementation matching the running API level.
        if (Build.VERSION.SDK_INT >= 29) {
            // Checks run from the highest level down, so the first match wins; API 25 fails the 29
            // check and gets ViewUtilsApi23.
            ViewUtils.impl = new ViewUtilsApi29();
        } else if (Build.VERSION.SDK_INT >= 23) {
            ViewUtils.impl = new ViewUtilsApi23();
        } else if (Build.VERSION.SDK_INT >= 22) {
            ViewUtils.impl = new ViewUtilsApi22();
        } else if (Build.VERSION.SDK_INT >= 21) {
            ViewUtils.impl = new ViewUtilsApi21();
        } else if (Build.VERSION.SDK_INT >= 19) {
            ViewUtils.impl = new ViewUtilsApi19();
        } else {
            ViewUtils.impl = new ViewUtilsBase();
        }
        // Both accessors route through impl; setting a null Float throws NullPointerException on
        // unboxing.
        TRANSLATION_ALPHA = new Property(Float.class, "translationAlpha") {
            @Override
            public final Object get(Object o) {
                return ViewUtils.getTranslationAlpha((View) o);
            }

            @Override
            public final void set(Object o, Object object) {
                ViewUtils.setTranslationAlpha((View) o, ((Float) object).floatValue());
            }
        };
        new Property(Rect.class, "clipBounds") {
            @Override
            public final Object get(Object object) {
                return ViewClipCompat.getClipBounds((View) object);
            }

            @Override
            public final void set(Object object, Object object2) {
                ViewClipCompat.setClipBounds((View) object, (Rect) object2);
            }
        };
    }

    /**
     * From API 18 the overlay wraps the view itself; below that it is built from the view's window
     * token.
     */
    static ViewOverlayHandle getViewOverlay(View view) {
        if (Build.VERSION.SDK_INT >= 18) {
            return new ViewOverlayApi18(view);
        }
        return new WindowTokenOverlay(view.getWindowToken());
    }

    static void setTranslationAlpha(View view, float f) {
        ViewUtils.impl.setAlpha(view, f);
    }

    static float getTranslationAlpha(View view) {
        return ViewUtils.impl.getAlpha(view);
    }

    static void resetTransform(View view) {
        ViewUtils.impl.resetTransform(view);
    }

    static void saveTransform(View view) {
        ViewUtils.impl.saveTransform(view);
    }

    /**
     * Despite the method name, the int goes to impl.setVisibility.
     */
    static void setLayerTypeCompat(View view, int i) {
        ViewUtils.impl.setVisibility(view, i);
    }

    /**
     * Forwards to transformToGlobal; the companion setTransformMatrix forwards to
     * transformToLocal.
     */
    static void setAnimationMatrix(View view, android.graphics.Matrix matrix) {
        ViewUtils.impl.transformToGlobal(view, matrix);
    }

    static void setTransformMatrix(View view, android.graphics.Matrix matrix) {
        ViewUtils.impl.transformToLocal(view, matrix);
    }

    /**
     * Passes left, top, right and bottom to impl.setBounds in that order.
     */
    static void setLeftTopRightBottom(View view, int i, int i2, int i3, int i4) {
        ViewUtils.impl.setBounds(view, i, i2, i3, i4);
    }
}
