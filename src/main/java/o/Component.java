/*
 * A component type whose Factory builds one from a serializer and registry.
 */
package o;

public interface Component {
    interface Factory {
        Component create(Serializer serializer, ComponentRegistry registry);
    }
}
