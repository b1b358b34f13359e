/*
 * Builds an item component from a parameter map: text is required, extras may be absent, enabled
 * defaults to false, and the host, writer and runtime come from the factory context.
 */
package o;

public final class ItemComponentFactory implements ParameterComponentFactory {
    @Override
    public final Object create(FactoryContext context, Parameters parameters) {
        ComponentHost host = context.host;
        ParameterKey textKey = ParameterKeys.text;
        Object text = parameters.get(textKey);
        if (text != null) {
            String textValue = (String) text;
            ComponentWriter writer = context.writer;
            ComponentRuntime runtime = context.runtime;
            ParameterKey<ItemExtras> extrasKey = ParameterKeys.extras;
            ItemConfig config = new ItemConfig(textValue, writer, runtime, parameters.get(extrasKey));
            ParameterKey enabledKey = ParameterKeys.enabled;
            Object enabled = parameters.getOrDefault(enabledKey, Boolean.FALSE);
            return new ItemComponent(host, config, ((Boolean) enabled).booleanValue());
        }
        // Reached only when the map has no text value; the exception message is the text key's
        // name.
        throw new NullPointerException(textKey.name);
    }
}
