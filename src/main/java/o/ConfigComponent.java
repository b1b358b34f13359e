package o;

/** A component of a ConfigBase (its primary and secondary ones). */
public interface ConfigComponent {
}
