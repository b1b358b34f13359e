package o;

/**
 * Every instance has size 17 and zero offsets on both axes.
 */
public final class PositionSpec {
    public final int size = 17;
    public final float offsetY = 0.0F;
    public final float offsetX = 0.0F;

    /**
     * Where a Placement puts its content.
     */
    public static final class Position {
    }
}
