package o;

/**
 * Protobuf-lite builder of ML Kit internals (barcode runtime) for ClassInfoMessage.
 */
public final class ClassInfoMessageBuilder extends zzdw<ClassInfoMessage, ClassInfoMessageBuilder> implements zzfm {
    ClassInfoMessageBuilder(byte unused) {
        super(ClassInfoMessage.DEFAULT_INSTANCE);
    }
}
