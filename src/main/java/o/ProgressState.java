package o;

/**
 * The state a FloatTransformer transforms values in.
 */
public class ProgressState {
}
