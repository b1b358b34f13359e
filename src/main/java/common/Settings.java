package common;

/**
 * The consent options a {@link ConsentSettingsBuilder} turns into settings: whether the user opted
 * out or gave consent, the mode, the token and the two flags, as the builder held them.
 */
public final class Settings {
    public final boolean optedOut;
    public final boolean secondaryOption;
    public final int mode;
    public final String token;
    public final boolean removeAppearance;
    public final boolean consentGiven;

    private Settings(Builder builder) {
        this.optedOut = builder.optedOut;
        this.secondaryOption = builder.secondaryOption;
        this.mode = builder.mode;
        this.token = builder.token;
        this.removeAppearance = builder.removeAppearance;
        this.consentGiven = builder.consentGiven;
    }

    public static final class Builder {
        public boolean optedOut;
        public boolean secondaryOption;
        public int mode;
        public String token;
        public boolean removeAppearance;
        public boolean consentGiven;

        public Settings build() {
            return new Settings(this);
        }
    }
}
