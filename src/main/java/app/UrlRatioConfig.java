/*
 * Holds a URL prefix, a name, four float ratios and an integer mode. The private constructor sets
 * the defaults 0.25, 0.25, 0.5, 0.85 and 1. The static block creates one shared DEFAULT_INSTANCE
 * and registers it with the base class, and newBuilder derives builders from it. The static
 * byte-string setters record presence by OR-ing a flag into bitField0 before storing the value.
 */
package app;

import o.zzdb;
import o.zzec;
import o.zzfm;

public final class UrlRatioConfig extends zzec implements zzfm {
    static final UrlRatioConfig DEFAULT_INSTANCE;
    int bitField0;
    private float bottomRatio;
    private float leftRatio;
    private int mode;
    private float midRatio;
    zzdb nameBytes;
    private float topRatio;
    zzdb urlPrefixBytes;
    private String urlPrefix = "";
    private String name = "";

    private UrlRatioConfig() {
        // Both byte-string fields start as the same zzdb.zzb value.
        zzdb empty = zzdb.zzb;
        this.urlPrefixBytes = empty;
        this.nameBytes = empty;
        this.topRatio = 0.25f;
        this.leftRatio = 0.25f;
        this.midRatio = 0.5f;
        this.bottomRatio = 0.85f;
        this.mode = 1;
    }

    public static UrlRatioConfigBuilder newBuilder() {
        return (UrlRatioConfigBuilder) DEFAULT_INSTANCE.zzF();
    }

    static void setNameBytes(UrlRatioConfig config, zzdb nameBytes) {
        // Value 8 flags the name and value 2 the URL prefix; OR-ing keeps other flags, so setting
        // a field twice leaves bitField0 unchanged.
        config.bitField0 |= 8;
        config.nameBytes = nameBytes;
    }

    static void setUrlPrefixBytes(UrlRatioConfig config, zzdb urlPrefixBytes) {
        config.bitField0 |= 2;
        config.urlPrefixBytes = urlPrefixBytes;
    }

    @Override
    public final Object zzg(int i, Object obj, Object obj2) {
        // The switch is keyed on i minus one: i of 1 returns byte 1, 4 a new message, 5 a new
        // builder, 6 the shared default, and 2 or anything above 6 returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", "", "", "", "", "", "", "", ""};
                return zzR(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new UrlRatioConfig();
            case 4:
                return new UrlRatioConfigBuilder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        UrlRatioConfig instance = new UrlRatioConfig();
        DEFAULT_INSTANCE = instance;
        zzec.zzS(UrlRatioConfig.class, instance);
    }
}
