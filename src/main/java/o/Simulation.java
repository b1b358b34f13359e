package o;

/**
 * A motion simulated in steps (SpringDamper): advance to a time, read the value, ask if it rests.
 */
public interface Simulation {
    float step(float time);

    float getValue();

    boolean isAtRest();
}
