// Stand-in for the PDF SDK, which no registry serves; a group of the PDF screen's settings, made by
// its builder (the stand-in keeps no values in it).
package o;

public interface ToolbarSettings {
    /** Builds the settings. */
    interface Builder<B extends Builder<B>> {
    }
}
