/*
 * View config reporting whether vertical and horizontal resizing are each enabled.
 */
package o;

public interface Resizable extends ViewConfig {
    boolean isVerticalResizingEnabled();
    boolean isHorizontalResizingEnabled();
}
