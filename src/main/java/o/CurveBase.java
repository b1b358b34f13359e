package o;

/**
 * A curve through keyed points (MonotoneCubicCurve): its position and slope at x, per dimension.
 */
public abstract class CurveBase {
    public abstract void evaluate(double x, double[] outPoint);

    public abstract void evaluate(double x, float[] outPoint);

    public abstract double evaluate(double x);

    public abstract void derivative(double x, double[] outPoint);

    public abstract double[] getXs();
}
