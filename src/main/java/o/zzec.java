package o;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Message base of the barcode protobuf-lite runtime: a message answers {@link #zzg} (1 memoized-initialized,
 * 2 set it, 3 message info, 4 new instance, 5 new builder, 6 default instance) and holds its own fields.
 */
public abstract class zzec<MessageType, BuilderType> implements zzfm {
    private static final Map<Class<?>, zzec<?, ?>> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    protected zzec() {
    }

    public abstract Object zzg(int method, Object arg0, Object arg1);

    /** Registers the default instance of a message class. */
    protected static <T extends zzec<?, ?>> void zzS(Class<T> type, T defaultInstance) {
        DEFAULT_INSTANCES.put(type, defaultInstance);
    }

    /** The message info: the default instance, its encoded layout and its field objects. */
    protected static Object zzR(zzfm defaultInstance, String info, Object[] objects) {
        return new Object[]{defaultInstance, info, objects};
    }

    /** An empty, frozen repeated field. */
    @SuppressWarnings("unchecked")
    protected static <E> zzek<E> zzO() {
        return (zzek<E>) zzek.EMPTY;
    }

    /** A modifiable copy of a repeated field. */
    protected static <E> zzek<E> zzP(zzek<E> list) {
        return new zzek<>(list);
    }

    /** An empty repeated int field. */
    protected static zzeh zzL() {
        return new zzeh();
    }

    /** An empty repeated int field, as its list type. */
    protected static zzei zzN() {
        return new zzeh();
    }

    /** A new builder for this message type. */
    @SuppressWarnings("unchecked")
    public final BuilderType zzF() {
        return (BuilderType) zzg(5, null, null);
    }
}
