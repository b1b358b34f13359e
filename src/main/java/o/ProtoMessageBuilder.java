package o;


/**
 * Both constructors pass nextDouble.zza to the superclass, so they build identical objects.
 */
public final class ProtoMessageBuilder extends zzdw implements zzfm {
    private ProtoMessageBuilder() {
        super(nextDouble.zza);
    }

    // Package-visible constructor; the argument is not used.
    ProtoMessageBuilder(byte ignored) {
        super(nextDouble.zza);
    }
}
