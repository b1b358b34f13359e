/*
 * Lets callers apply a Material ShapeAppearanceModel to the implementing object.
 */
package o;

import com.google.android.material.shape.ShapeAppearanceModel;

public interface ShapeAppearanceHost {
    void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel);
}
