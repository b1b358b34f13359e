// Stand-in for the PDF SDK, which no registry serves; the base of an annotation tool's settings, made
// by its builder.
package app;

public interface BaseSettings {
    /** Builds the settings. */
    interface SettingsBuilder<B extends SettingsBuilder<B>> {
        BaseSettings build();
    }
}
