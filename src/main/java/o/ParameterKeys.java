package o;

/** The parameter keys an item component is built from. */
public final class ParameterKeys {
    public static final ParameterKey<String> text = new ParameterKey<>("text");
    public static final ParameterKey<ItemExtras> extras = new ParameterKey<>("extras");
    public static final ParameterKey<Boolean> enabled = new ParameterKey<>("enabled");

    private ParameterKeys() {
    }
}
