package o;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Message base of the text-recognition protobuf-lite runtime: a message answers {@link #zbb} (1 memoized-initialized,
 * 2 set it, 3 message info, 4 new instance, 5 new builder, 6 default instance) and holds its own fields.
 */
public abstract class zbuk<MessageType, BuilderType> implements zbvy {
    private static final Map<Class<?>, zbuk<?, ?>> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    protected zbuk() {
    }

    public abstract Object zbb(int method, Object arg0, Object arg1);

    /** Registers the default instance of a message class. */
    protected static <T extends zbuk<?, ?>> void zbD(Class<T> type, T defaultInstance) {
        DEFAULT_INSTANCES.put(type, defaultInstance);
    }

    /** The message info: the default instance, its encoded layout and its field objects. */
    protected static Object zbA(zbvy defaultInstance, String info, Object[] objects) {
        return new Object[]{defaultInstance, info, objects};
    }

    /** An empty, frozen repeated field. */
    @SuppressWarnings("unchecked")
    protected static <E> zbut<E> zby() {
        return (zbut<E>) zbut.EMPTY;
    }

    /** A new builder for this message type. */
    @SuppressWarnings("unchecked")
    public final BuilderType zbF() {
        return (BuilderType) zbb(5, null, null);
    }

    /** Copies every instance field of {@code from} into {@code to} (both of this message's class). */
    static void copyFields(Object from, Object to) {
        for (Class<?> c = from.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(to, field.get(from));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
