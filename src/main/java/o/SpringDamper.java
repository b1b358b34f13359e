package o;

/**
 * Simulates a point mass on a damped spring.
 * <p>
 * The differential equation that determines the acceleration of the point mass on the spring is:
 * <p>
 *              a = -(k * (x-t) + d * v)/m
 * where
 *              v(t) = x'(t)
 *              
 *              a(t) = x''(t)
 *              
 * k is the spring constant, d is the damping factor, m is the mass, t is the target position
 * <p>
 */
final public class SpringDamper implements Simulation {

  /**
   * Default damping for d in the acceleration formula; 0 gives an undamped spring that keeps
   * oscillating.
   */
  public double damping = 0.5;  // d (default mild dampening)
  public double tolerance;
  public double stiffness; // k
  public float mass; // m
  public double target; // target

  public float position; // x
  public float restTolerance; // tolerance to determine if the spring is at rest when coasting
  public float lastTime;

  public boolean enabled = false;
  public int boundaryMode = 0; // bit 1 bounces off 0, bit 2 bounces off 1

  private float velocity;  // v

  /**
   * Advances the simulation to the given time, splitting the interval into
   * sub-steps that are each solved with the midpoint method.
   */
  @Override
  public float step(float time) {
    double dt = time - this.lastTime;
    double k = this.stiffness;
    double d = this.damping;

    int util = (int) (9 / (Math.sqrt(k / this.mass) * dt * 4) + 1);

    // The interval is cut into util equal sub-steps, so the h values add up to exactly dt.
    double h = dt / util;  // step size of each subdivision

    for (int i = 0; i < util; i++) {
      double x = this.position;
      double target = this.target;
      double v = this.velocity;
      double m = this.mass;

      // velocity half a step of h size further
      double vk2 = (-k * (x - target) - v * d) / m * h / 2 + v;

      // change of velocity over a full step, using the acceleration at the midpoint
      double dv = (-(x + h * vk2 / 2 - target) * k - vk2 * d) / m * h;

      // update position and velocity
      float newVelocity = this.velocity = (float) (dv + v);
      float newPosition = (float) (x + (v + dv / 2) * h);
      this.position = newPosition;

      // bounce off the bounds
      if (boundaryMode > 0) {
        // Bit 1 reflects position and velocity below 0: a position of -0.1 becomes 0.1, moving the
        // other way.
        if (newPosition < 0 && (boundaryMode & 1) == 1) {
          this.position = -newPosition;
          this.velocity = -newVelocity;
        }
        // Reads the field again so the upper check sees a position already reflected at 0.
        float position = this.position;
        if (position > 1 && (boundaryMode & 2) == 2) {
          // Reflects about 1: a position of 1.2 becomes 0.8.
          this.position = 2 - position;
          this.velocity = -this.velocity;
        }
      }
    }
    // Later calls integrate only from this time onward.
    this.lastTime = time;


    return this.position;
  }

  @Override
  public float getValue() {
    return 0;
  }

  @Override
  public boolean isAtRest() {
    // amplitude of the oscillation implied by the current offset and velocity
    double x = this.position - this.target;
    double k = this.stiffness;
    double v = this.velocity;
    // Amplitude with the same spring energy, sqrt((m*v*v + k*x*x)/k); with v = 0 and x = 0.3 it is
    // 0.3.
    double vNorm = Math.sqrt((v * v * this.mass + k * x * x) / k);
    return vNorm <= restTolerance;
  }
}
