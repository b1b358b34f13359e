package o;

/** The screen density a DimensionConfig scales its sizes by. */
public final class DensityScale {
    public final float density;

    public DensityScale(float density) {
        this.density = density;
    }
}
