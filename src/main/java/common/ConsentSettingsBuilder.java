/*
 * Copies the public option fields into one shared Settings.Builder and builds Settings from it,
 * always clearing the token and the secondary option.
 */
package common;

/**
 * Holds option values and turns them into {@link Settings}.
 */
public final class ConsentSettingsBuilder {
    private String consentToken;
    private boolean enabled;
    public final Settings.Builder settingsBuilder = new Settings.Builder();
    public boolean consentGiven;
    public boolean optedOut;
    public boolean removeAppearance;
    /**
     * Starts at -1 and is copied to the builder unchanged unless a caller sets it.
     */
    public int mode = -1;

    /**
     * Each call overwrites the same builder, so earlier values never carry over.
     */
    public final Settings buildSettings() {
        settingsBuilder.optedOut = this.optedOut;
        settingsBuilder.secondaryOption = false;
        settingsBuilder.mode = this.mode;
        settingsBuilder.token = null;
        settingsBuilder.removeAppearance = this.removeAppearance;
        settingsBuilder.consentGiven = this.consentGiven;

        return settingsBuilder.build();
    }
}
