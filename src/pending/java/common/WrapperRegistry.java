/*
 * Wraps values with a factory chosen by the value's class. An exact class match is tried first,
 * then the first registered factory whose data class is a supertype. If neither exists, a fallback
 * wrapper returns the value and does nothing on cleanup.
 */
package common;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class WrapperRegistry {

    public final Map<Class<?>, Wrapper.Factory<?>> factories = new HashMap();

    /**
     * The fallback's getDataClass throws, so the fallback must stay out of the factories map,
     * where the supertype search would call it.
     */
    private static final Wrapper.Factory<?> fallbackFactory = new Wrapper.Factory<Object>() {
        @Override
        public final Wrapper<Object> create(Object obj) {
            return new SimpleWrapper(obj);
        }

        @Override
        public final Class<Object> getDataClass() {
            throw new UnsupportedOperationException("Not implemented");
        }
    };

    static final class SimpleWrapper implements Wrapper<Object> {
        private final Object value;

        @Override
        public final void cleanup() {
        }

         SimpleWrapper(Object obj) {
            this.value = obj;
        }

        @Override
        public final Object get() {
            return this.value;
        }
    }

    public final synchronized <T> Wrapper<T> wrap(T t) {
        Wrapper<T> wrapper;
        // Null is rejected first because the lookup needs the value's runtime class.
        if (t == null) {
            throw new NullPointerException("Argument must not be null");
        }
        Wrapper.Factory factory = this.factories.get(t.getClass());
        if (factory == null) {
            // Fall back to the first factory whose data class accepts the value.
            Iterator it = this.factories.values().iterator();
            // HashMap iteration order is unspecified, so when several data classes match, which
            // factory wins is not fixed.
            while (it.hasNext()) {
                Wrapper.Factory candidate = (Wrapper.Factory) it.next();
                if (candidate.getDataClass().isAssignableFrom(t.getClass())) {
                    factory = candidate;
                    break;
                }
            }
        }
        if (factory == null) {
            factory = fallbackFactory;
        }
        wrapper = factory.create(t);
        return wrapper;
    }
}
