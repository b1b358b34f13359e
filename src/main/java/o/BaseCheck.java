package o;

/** The base of the checks. */
public interface BaseCheck {
}
