package o;

/**
 * Text settings; TextSizeMetrics adds the sizes.
 */
public interface TextOptions {
}
