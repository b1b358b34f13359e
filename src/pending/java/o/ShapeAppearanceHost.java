package o;

/**
 * Implemented by objects that accept a replacement ShapeAppearanceModel.
 */
public interface ShapeAppearanceHost {
    void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel);
}
