/*
 * Builder for SingleButton that starts from SingleButton.DEFAULT_INSTANCE. Each setter takes
 * another builder, gets its value through zzj(), and stores it into zza through a static access
 * method. The setter returns this, so calls can be chained.
 */
package app;

import o.zzdw;
import o.zzfm;

public final class SingleButtonBuilder extends zzdw<SingleButton, SingleButtonBuilder> implements zzfm {
    SingleButtonBuilder(byte b) {
        this();
    }

    private SingleButtonBuilder() {
        super(SingleButton.DEFAULT_INSTANCE);
    }

    public final SingleButtonBuilder setEnabled(EnabledValueBuilder enabledValueBuilder) {
        // When zzb is set, zzo() runs before the write and zzb is cleared. Later setters then skip
        // zzo() until zzb is set again.
        if (this.zzb) {
            zzo();
            this.zzb = false;
        }
        SingleButton.access$5100((SingleButton) this.zza, (EnabledValue) enabledValueBuilder.zzj());
        return this;
    }

    public final SingleButtonBuilder setThumbnail(ThumbnailBuilder thumbnailBuilder) {
        if (this.zzb) {
            zzo();
            this.zzb = false;
        }
        SingleButton.access$4900((SingleButton) this.zza, (Thumbnail) thumbnailBuilder.zzj());
        return this;
    }
}
