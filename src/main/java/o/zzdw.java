package o;

/**
 * Builder base of the barcode protobuf-lite runtime: it edits the message {@link #zza}; {@link #zzb} says the
 * message was handed out by {@link #zzj}, and then {@link #zzo} swaps in a fresh copy before a change.
 */
public abstract class zzdw<MessageType, BuilderType> implements zzfm {
    private final zzec messageDefault;
    protected zzec zza;
    protected boolean zzb;

    protected zzdw(zzec messageDefault) {
        this.messageDefault = messageDefault;
        this.zza = (zzec) messageDefault.zzg(4, null, null);
    }

    /** Replaces {@link #zza} by a copy holding the same field values. */
    protected final void zzo() {
        zzec copy = (zzec) messageDefault.zzg(4, null, null);
        zbuk.copyFields(zza, copy);
        zza = copy;
    }

    /** The built message. */
    @SuppressWarnings("unchecked")
    public final MessageType zzj() {
        zzb = true;
        return (MessageType) zza;
    }
}
