/*
 * Declares a ComponentRegistrar with no members of its own. Its static initializer builds one
 * Marker when the class loads.
 */
package o;

import org.jetbrains.kotlin.compiler.plugin.ComponentRegistrar;

public final class ComponentRegistrarHolder implements ComponentRegistrar {

    public static final class Marker {
        private Marker() {
        }

        public Marker(byte b) {
            this();
        }
    }

    static {
        new ComponentRegistrarHolder.Marker((byte) 0);
    }
}
