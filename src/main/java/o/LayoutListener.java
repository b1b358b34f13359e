package o;

/**
 * Adds no members of its own beyond CoreFeature.
 */
public interface LayoutListener extends CoreFeature {
}
