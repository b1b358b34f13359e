/*
 * Abstract value type of connection and client settings, read through getters, paired with an
 * abstract builder. Each setter returns the builder so calls can be chained, and build creates the
 * value from whatever was set.
 */
package o;

public abstract class ConfigValues {

    public static abstract class Builder {

        public abstract Builder setAuthority(String authority);

        public abstract Builder setClientId(String clientId);

        public abstract Builder setClientSecret(String clientSecret);

        public abstract Builder setScheme(String scheme);

        public abstract ConfigValues build();

        public abstract Builder setPath(String path);

        /**
         * Timeout is a boxed Integer, so a builder can leave it null, which a primitive int could
         * not express.
         */
        public abstract Builder setTimeout(Integer timeout);

        public abstract Builder setName(String name);

        public abstract Builder setRegion(String region);

        public abstract Builder setLocale(String locale);

        public abstract Builder setVersion(String version);

        public abstract Builder setToken(String token);

        public abstract Builder setUrl(String url);
    }

    public abstract String getAuthority();

    public abstract String getClientId();

    public abstract String getClientSecret();

    /**
     * Boxed like the builder's setter, so callers must allow for a null timeout before unboxing.
     */
    public abstract Integer getTimeout();

    public abstract String getScheme();

    public abstract String getPath();

    public abstract String getName();

    public abstract String getRegion();

    public abstract String getLocale();

    public abstract String getVersion();

    public abstract String getToken();

    public abstract String getUrl();
}
