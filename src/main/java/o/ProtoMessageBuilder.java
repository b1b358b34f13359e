package o;


/**
 * Both constructors pass BarcodeProtoMessage.zza to the superclass, so they build identical objects.
 */
public final class ProtoMessageBuilder extends zzdw implements zzfm {
    private ProtoMessageBuilder() {
        super(BarcodeProtoMessage.zza);
    }

    // Package-visible constructor; the argument is not used.
    ProtoMessageBuilder(byte ignored) {
        super(BarcodeProtoMessage.zza);
    }
}
