/*
 * A protobuf-lite message with two fields. Its default instance is registered with the zzec base
 * when the class loads. The fields are set through static accessors, and zzg answers numbered
 * requests with that instance, a new record or a PropertyRecordBuilder.
 */
package app;

import o.PropertyCollection;
import o.zzdb;
import o.zzec;
import o.zzfm;

/**
 * Protobuf-lite message of ML Kit internals (barcode runtime), built by PropertyRecordBuilder.
 */
public final class PropertyRecord extends zzec<PropertyRecord, PropertyRecordBuilder> implements zzfm {
    static final PropertyRecord DEFAULT_INSTANCE = new PropertyRecord();

    static {
        // This block runs after DEFAULT_INSTANCE above is built, because static initialisers run
        // in textual order, so the instance passed is never null.
        zzec.zzS(PropertyRecord.class, DEFAULT_INSTANCE);
    }
    zzdb data;
    PropertyCollection properties;

    /**
     * The two static setters store the given references without copying or checking them.
     */
    static void access$4900(PropertyRecord record, zzdb data) {
        record.data = data;
    }

    static void access$5100(PropertyRecord record, PropertyCollection properties) {
        record.properties = properties;
    }

    /**
     * The constructor is private, so new records come only from this class, such as
     * DEFAULT_INSTANCE or request 4 of zzg.
     */
    private PropertyRecord() {
    }

    @Override
    public final Object zzg(int method, Object arg0, Object arg1) {
        // Requests count from 1. Request 1 gives byte 1, 3 gives zzR over the default instance, 4
        // gives a new record, 5 gives a new builder and 6 gives the default instance. Request 2
        // and any other number give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzR(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new PropertyRecord();
            case 4:
                return new PropertyRecordBuilder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
