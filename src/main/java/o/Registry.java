package o;

import java.util.HashMap;
import java.util.Map;

/** The receivers of delayed calls, by owner; an owner with none gets one that drops what it is given. */
public final class Registry {
    /** Takes a delayed call's argument and its delay. */
    public interface Receiver {
        void deliver(Object argument, long delay);
    }

    private static final Map<Object, Receiver> receivers = new HashMap<>();

    public static synchronized Receiver get(Object owner) {
        Receiver receiver = receivers.get(owner);
        return receiver != null ? receiver : (argument, delay) -> { };
    }
}
