/*
 * Holds one ShapeSet, built once at class load from three corner shapes: two with corner size 4
 * and one with size 0. getInstance returns that same shared object on every call.
 */
package o;

public final class ActionHolder {
    private static final ShapeSet INSTANCE;

    static {
        CornerShape first = (CornerShape) ShapeFactory.create(CornerSizeFactory.create(4.0f));
        CornerShape second = (CornerShape) ShapeFactory.create(CornerSizeFactory.create(4.0f));
        CornerShape third = (CornerShape) ShapeFactory.create(CornerSizeFactory.create(0.0f));
        INSTANCE = new ShapeSet(first, second, third);
    }

    public static final ShapeSet getInstance() {
        return INSTANCE;
    }
}
