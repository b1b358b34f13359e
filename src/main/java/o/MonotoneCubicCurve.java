package o;

/**
 * Monotone cubic Hermite interpolation over sampled points. Tangents are limited so that the curve
 * between two samples does not overshoot them. Outside the sampled range the curve is either
 * extrapolated linearly (clamped) or held at the end values.
 */
public final class MonotoneCubicCurve extends CurveBase {

  // The sampled data
  private double[] xs;
  /**
   * Each ys row holds every dimension for the matching xs entry; ys[0] sets the dimension count,
   * so each row must be at least that long.
   */
  private double[][] ys;

  // The computed tangents
  private double[][] tangents;
  /**
   * Scratch buffer reused by both vector evaluate methods, so concurrent calls on one instance
   * share it.
   */
  private double[] endDerivative;

  /**
   * Nothing in this class assigns it, so values outside the sampled range are always extrapolated
   * linearly.
   */
  private boolean clamped = true;

  /**
   * @param xs Sample data X values, in ascending order
   * @param ys Sample data Y values, one row per X value
   */
  public MonotoneCubicCurve(final double[] xs, final double[][] ys) {
    // Needs at least two samples (slopes[n - 2] below) and strictly ascending xs; equal neighbours
    // divide by zero and give infinite or NaN slopes.
    final int n = xs.length;
    final int dim = ys[0].length;

    endDerivative = new double[dim];

    final double[][] slopes = new double[n - 1][dim];
    final double[][] tangs = new double[n][dim];

    // Each dimension is limited on its own, so one dimension never changes another's tangents.
    for (int d = 0; d < dim; ++d) {
      for (int i = 0; i < n - 1; i++) {
        final double h = xs[i + 1] - xs[i];
        slopes[i][d] = (ys[i + 1][d] - ys[i][d]) / h;
        // End tangents take the one-sided segment slope; interior ones average the two
        // neighbouring slopes, e.g. slopes 1 and 5 give 3.
        if (i == 0) {
          tangs[i][d] = slopes[i][d];
        } else {
          tangs[i][d] = (slopes[i - 1][d] + slopes[i][d]) * 0.5d;
        }
      }
      tangs[n - 1][d] = slopes[n - 2][d];

      // Runs left to right, and a segment may shrink the tangent it shares with the previous
      // segment again, so the order changes the result.
      for (int i = 0; i < n - 1; i++) {
        // A flat segment gets zero tangents at both ends, so the curve stays flat between equal
        // samples.
        if (slopes[i][d] == 0.0d) {
          tangs[i][d] = 0.0d;
          tangs[i + 1][d] = 0.0d;
        } else {
          // a and b are the tangents relative to the segment slope; when their length exceeds 3,
          // both are scaled so the length becomes 3, e.g. a = b = 10 gives about 2.12 each.
          final double a = tangs[i][d] / slopes[i][d];
          final double b = tangs[i + 1][d] / slopes[i][d];
          final double h = Math.hypot(a, b);
          if (h > 3.0d) {
            final double t = 3.0d / h;
            tangs[i][d] = t * a * slopes[i][d];
            tangs[i + 1][d] = t * b * slopes[i][d];
          }
        }
      }
    }
    // The arrays are kept, not copied, so later writes by the caller change the curve.
    this.xs = xs;
    this.ys = ys;
    this.tangents = tangs;
  }

  @Override
  public final void evaluate(final double x, final double[] outPoint) {
    final int n = this.xs.length;
    final int dim = this.ys[0].length;

    if (this.clamped) {
      // derivative at xs[0] equals tangents[0], so the line keeps the start slope, e.g. y 2, slope
      // 0.5, four units left gives 0.
      if (x <= this.xs[0]) { // Linear extrapolation left of the range
        derivative(this.xs[0], this.endDerivative);
        for (int d = 0; d < dim; ++d) {
          outPoint[d] = this.ys[0][d] + (x - this.xs[0]) * this.endDerivative[d];
        }
        return;
      }
      if (x >= this.xs[n - 1]) { // Linear extrapolation right of the range
        derivative(this.xs[n - 1], this.endDerivative);
        for (int d = 0; d < dim; ++d) {
          outPoint[d] = this.ys[n - 1][d] + (x - this.xs[n - 1]) * this.endDerivative[d];
        }
        return;
      }
    } else {
      if (x <= this.xs[0]) { // Evaluation at end points if not clamped
        for (int d = 0; d < dim; ++d) {
          outPoint[d] = this.ys[0][d];
        }
        return;
      }
      if (x >= this.xs[n - 1]) { // Evaluation at end points if not clamped
        for (int d = 0; d < dim; ++d) {
          outPoint[d] = this.ys[n - 1][d];
        }
        return;
      }
    }

    // Only x strictly inside the range gets here, so a segment always matches; a NaN x fails every
    // test and leaves outPoint unchanged.
    for (int i = 0; i < n - 1; i++) {   // Find the spline segment the x value is on
      if (x == this.xs[i]) { // Evaluation at end points
        for (int d = 0; d < dim; ++d) {
          outPoint[d] = this.ys[i][d];
        }
      }
      if (x < this.xs[i + 1]) { // This is the spline segment!
        final double h = this.xs[i + 1] - this.xs[i];
        // e.g. xs 0 and 2 with x 0.5 give t 0.25.
        final double t = (x - this.xs[i]) / h;  // t is the percentage of the distance between point i and i+1

        for (int d = 0; d < dim; ++d) {
          outPoint[d] = hermite(h, t, this.ys[i][d], this.ys[i + 1][d], this.tangents[i][d], this.tangents[i + 1][d]);
        }
        return;
      }
    }
  }

  /**
   * Same as the double[] variant, with each result narrowed to float.
   */
  @Override
  public final void evaluate(final double x, final float[] outPoint) {
    final int n = this.xs.length;
    final int dim = this.ys[0].length;

    if (this.clamped) {
      if (x <= this.xs[0]) { // Linear extrapolation left of the range
        derivative(this.xs[0], this.endDerivative);
        for (int d = 0; d < dim; ++d) {
          outPoint[d] = (float) (this.ys[0][d] + (x - this.xs[0]) * this.endDerivative[d]);
        }
        return;
      }
      if (x >= this.xs[n - 1]) { // Linear extrapolation right of the range
        derivative(this.xs[n - 1], this.endDerivative);
        for (int d = 0; d < dim; ++d) {
          outPoint[d] = (float) (this.ys[n - 1][d] + (x - this.xs[n - 1]) * this.endDerivative[d]);
        }
        return;
      }
    } else {
      if (x <= this.xs[0]) { // Evaluation at end points if not clamped
        for (int d = 0; d < dim; ++d) {
          outPoint[d] = (float) this.ys[0][d];
        }
        return;
      }
      if (x >= this.xs[n - 1]) { // Evaluation at end points if not clamped
        for (int d = 0; d < dim; ++d) {
          outPoint[d] = (float) this.ys[n - 1][d];
        }
        return;
      }
    }

    for (int i = 0; i < n - 1; i++) {   // Find the spline segment the x value is on
      if (x == this.xs[i]) { // Evaluation at end points
        for (int d = 0; d < dim; ++d) {
          outPoint[d] = (float) this.ys[i][d];
        }
      }
      if (x < this.xs[i + 1]) { // This is the spline segment!
        final double h = this.xs[i + 1] - this.xs[i];
        final double t = (x - this.xs[i]) / h;  // t is the percentage of the distance between point i and i+1

        for (int d = 0; d < dim; ++d) {
          outPoint[d] =
              (float) hermite(h, t, this.ys[i][d], this.ys[i + 1][d], this.tangents[i][d], this.tangents[i + 1][d]);
        }
        return;
      }
    }
  }

  /**
   * Uses only the first dimension of each sample.
   */
  @Override
  public final double evaluate(final double x) {
    final int n = this.xs.length;

    if (this.clamped) {
      if (x <= this.xs[0]) { // Linear extrapolation left of the range
        return this.ys[0][0] + (x - this.xs[0]) * derivativeAt(this.xs[0], 0);
      }
      if (x >= this.xs[n - 1]) { // Linear extrapolation right of the range
        return this.ys[n - 1][0] + (x - this.xs[n - 1]) * derivativeAt(this.xs[n - 1], 0);
      }
    } else {
      if (x <= this.xs[0]) { // Evaluation at end points if not clamped
        return this.ys[0][0];
      }
      if (x >= this.xs[n - 1]) { // Evaluation at end points if not clamped
        return this.ys[n - 1][0];
      }
    }

    for (int i = 0; i < n - 1; i++) {   // Find the spline segment the x value is on
      if (x == this.xs[i]) { // Evaluation at end points
        return this.ys[i][0];
      }
      if (x < this.xs[i + 1]) { // This is the spline segment!
        final double h = this.xs[i + 1] - this.xs[i];
        final double t = (x - this.xs[i]) / h;  // t is the percentage of the distance between point i and i+1
        return hermite(h, t, this.ys[i][0], this.ys[i + 1][0], this.tangents[i][0], this.tangents[i + 1][0]);
      }
    }
    // Reached only for a NaN x, which fails every comparison above.
    return 0.0D;  // We should never hit this!
  }

  /**
   * Gives the slope per unit x; outside the range it is held at the end tangent.
   */
  @Override
  public final void derivative(final double x, final double[] outPoint) {
    final int n = this.xs.length;
    final int dim = this.ys[0].length;

    double lookupX = x;
    if (x <= this.xs[0]) { // Clamp the lookup to the end points
      lookupX = this.xs[0];
    } else if (x >= this.xs[n - 1]) { // Clamp the lookup to the end points
      lookupX = this.xs[n - 1];
    }

    // With <= an interior knot takes the left segment at t = 1, which yields tangents[i + 1], the
    // same as the right segment at t = 0.
    for (int i = 0; i < n - 1; i++) { // Find the spline segment the x value is on
      if (lookupX <= this.xs[i + 1]) { // This is the spline segment!
        final double h = this.xs[i + 1] - this.xs[i];
        final double t = (lookupX - this.xs[i]) / h;  // t is the percentage of the distance between point i and i+1

        for (int d = 0; d < dim; ++d) {
          // hermiteDerivative is per unit t; dividing by h makes it per unit x.
          outPoint[d] =
              hermiteDerivative(h, t, this.ys[i][d], this.ys[i + 1][d], this.tangents[i][d], this.tangents[i + 1][d]) / h;
        }
        return;
      }
    }
  }

  // Always uses the first dimension; the index argument is not used.
  public final double derivativeAt(final double x, final int dim) {
    final int n = this.xs.length;

    double lookupX = x;
    if (x < this.xs[0]) { // Clamp the lookup to the end points
      lookupX = this.xs[0];
    } else if (x >= this.xs[n - 1]) { // Clamp the lookup to the end points
      lookupX = this.xs[n - 1];
    }

    for (int i = 0; i < n - 1; i++) { // Find the spline segment the x value is on
      if (lookupX <= this.xs[i + 1]) { // This is the spline segment!
        final double h = this.xs[i + 1] - this.xs[i];
        final double t = (lookupX - this.xs[i]) / h;  // t is the percentage of the distance between point i and i+1

        return hermiteDerivative(h, t, this.ys[i][0], this.ys[i + 1][0], this.tangents[i][0], this.tangents[i + 1][0]) / h;
      }
    }
    return 0.0D;  // We should never hit this!
  }

  /**
   * Returns the stored array itself; writes into it change the curve.
   */
  @Override
  public final double[] getXs() {
    return this.xs;
  }

  /**
   * Computes y0 (2t^3 - 3t^2 + 1) + y1 (3t^2 - 2t^3) + h t0 (t^3 - 2t^2 + t) + h t1 (t^3 - t^2),
   * giving y0 at t = 0 and y1 at t = 1; tangents are per unit x, hence the factor h.
   */
  private static double hermite(
      final double h, final double t, final double y0, final double y1, final double t0, final double t1) {
    final double tSquared = t * t;
    final double tCubed = tSquared * t;
    final double threeTSquared = 3.0D * tSquared;
    final double hT1 = h * t1;
    final double hT0 = h * t0;
    return -2.0D * tCubed * y1 + threeTSquared * y1 + tCubed * 2.0D * y0 - threeTSquared * y0 + y0
        + hT1 * tCubed + tCubed * hT0 - hT1 * tSquared - h * 2.0D * t0 * tSquared + hT0 * t;
  }

  /**
   * Derivative of hermite with respect to t; gives h * t0 at t = 0 and h * t1 at t = 1.
   */
  private static double hermiteDerivative(
      final double h, final double t, final double y0, final double y1, final double t0, final double t1) {
    final double tSquared = t * t;
    final double sixT = t * 6.0D;
    final double threeH = 3.0D * h;
    return -6.0D * tSquared * y1 + sixT * y1 + 6.0D * tSquared * y0 - sixT * y0 + threeH * t1 * tSquared
        + threeH * t0 * tSquared - 2.0D * h * t1 * t - 4.0D * h * t0 * t + h * t0;
  }
}
