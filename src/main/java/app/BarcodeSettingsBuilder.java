/*
 * Fluent builder that writes int and float values into the BarcodeSettings held in zza, starting
 * from BarcodeSettings.DEFAULT_INSTANCE. Each setter first checks zzb. When zzb is set, the setter
 * calls zzo() and clears zzb, so zzo() runs only on the first setter call after zzb becomes true.
 * The setter then passes the value to a BarcodeSettings access method and returns this, so calls
 * can be chained.
 */
package app;

import o.zzdw;
import o.zzfm;

public final class BarcodeSettingsBuilder extends zzdw implements zzfm {
    /**
     * The byte argument is ignored; it only lets package code reach the private constructor.
     */
    BarcodeSettingsBuilder(byte b) {
        this();
    }

    private BarcodeSettingsBuilder() {
        super(BarcodeSettings.DEFAULT_INSTANCE);
    }

    public final BarcodeSettingsBuilder setSecondaryInt(int i) {
        if (this.zzb) {
            this.zzo();
            this.zzb = false;
        }
        BarcodeSettings.access$5300((BarcodeSettings) this.zza, i);
        return this;
    }

    public final BarcodeSettingsBuilder setPrimaryInt(int i) {
        if (this.zzb) {
            this.zzo();
            this.zzb = false;
        }
        BarcodeSettings.access$5200((BarcodeSettings) this.zza, i);
        return this;
    }

    public final BarcodeSettingsBuilder setSecondaryFloat(float f) {
        if (this.zzb) {
            this.zzo();
            this.zzb = false;
        }
        BarcodeSettings.access$5100((BarcodeSettings) this.zza, f);
        return this;
    }

    public final BarcodeSettingsBuilder setPrimaryFloat(float f) {
        if (this.zzb) {
            this.zzo();
            this.zzb = false;
        }
        BarcodeSettings.access$4900((BarcodeSettings) this.zza, f);
        return this;
    }
}
