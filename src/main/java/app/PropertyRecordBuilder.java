/*
 * Builds a PropertyRecord, starting from its default instance, by setting its data and its
 * property collection; each setter returns the builder so calls can be chained.
 */
package app;

import o.zzdb;
import o.PropertyCollection;
import o.PropertyCollectionBuilder;
import o.zzdw;
import o.zzfm;

public final class PropertyRecordBuilder extends zzdw<PropertyRecord, PropertyRecordBuilder> implements zzfm {
    private PropertyRecordBuilder() {
        super(PropertyRecord.DEFAULT_INSTANCE);
    }

    public final PropertyRecordBuilder setData(zzdb data) {
        // While zzb is set, zzo runs and the flag is cleared before zza is written, so that step
        // runs once until the flag is set again.
        if (this.zzb) {
            zzo();
            this.zzb = false;
        }
        PropertyRecord.access$4900((PropertyRecord) this.zza, data);
        return this;
    }

    public final PropertyRecordBuilder setProperties(PropertyCollectionBuilder propertyCollectionBuilder) {
        if (this.zzb) {
            zzo();
            this.zzb = false;
        }
        PropertyRecord.access$5100((PropertyRecord) this.zza, (PropertyCollection) propertyCollectionBuilder.zzj());
        return this;
    }

    /**
     * The byte argument is unused, and this constructor starts from the default instance just as
     * the private one does.
     */
    PropertyRecordBuilder(byte b) {
        super(PropertyRecord.DEFAULT_INSTANCE);
    }
}
