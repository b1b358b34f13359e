/*
 * Wraps a camera2 InputConfiguration behind the Wrapper interface and picks the implementation by
 * SDK level. Equality, hash code and string form all delegate to the wrapped configuration, so two
 * wrappers compare by content. wrap() returns null for null input and below API 23, where
 * InputConfiguration does not exist; callers must handle null.
 */
package o;

import android.hardware.camera2.params.InputConfiguration;
import android.os.Build;

import java.util.Objects;

public final class InputConfigurationWrapper {
    /**
     * This field holds the version-specific implementation; every public method forwards to it.
     */
    private final Wrapper wrapped;

    interface Wrapper {
        Object unwrap();
    }

    private InputConfigurationWrapper(Wrapper wrapper) {
        this.wrapped = wrapper;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof InputConfigurationWrapper)) {
            return false;
        }
        // Only the inner Wrappers are compared, so wrappers holding equal configurations are equal
        // even when their implementation classes differ.
        return this.wrapped.equals(((InputConfigurationWrapper) obj).wrapped);
    }

    @Override
    public final int hashCode() {
        return this.wrapped.hashCode();
    }

    @Override
    public final String toString() {
        return this.wrapped.toString();
    }

    public final Object unwrap() {
        return this.wrapped.unwrap();
    }

    static class PlatformImpl implements Wrapper {
        private final InputConfiguration wrapped;

        PlatformImpl(Object obj) {
            // The cast throws ClassCastException when obj is not an InputConfiguration.
            this.wrapped = (InputConfiguration) obj;
        }

        @Override
        public Object unwrap() {
            return this.wrapped;
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof Wrapper)) {
                return false;
            }
            // Comparing against unwrap() of any Wrapper lets a PlatformImpl and an Api31Impl that
            // hold equal configurations be equal in both directions.
            return Objects.equals(this.wrapped, ((Wrapper) obj).unwrap());
        }

        @Override
        public int hashCode() {
            return this.wrapped.hashCode();
        }

        @Override
        public String toString() {
            return this.wrapped.toString();
        }
    }

    /**
     * Api31Impl adds no behaviour of its own; wrap() chooses it on API 31 and above.
     */
    static final class Api31Impl extends PlatformImpl {
        Api31Impl(Object obj) {
            super(obj);
        }
    }

    public static InputConfigurationWrapper wrap(Object obj) {
        if (obj == null) {
            return null;
        }
        // Cases: null gives null, API 31+ gives Api31Impl, API 23–30 gives PlatformImpl, and
        // anything lower gives null.
        if (Build.VERSION.SDK_INT >= 31) {
            return new InputConfigurationWrapper(new Api31Impl(obj));
        }
        if (Build.VERSION.SDK_INT >= 23) {
            return new InputConfigurationWrapper(new PlatformImpl(obj));
        }
        return null;
    }
}
