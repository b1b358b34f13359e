package o;

/** An item component's settings: its text, writer, runtime and extras. */
public final class ItemConfig {
    public final String text;
    public final ComponentWriter writer;
    public final ComponentRuntime runtime;
    public final ItemExtras extras;

    public ItemConfig(String text, ComponentWriter writer, ComponentRuntime runtime, ItemExtras extras) {
        this.text = text;
        this.writer = writer;
        this.runtime = runtime;
        this.extras = extras;
    }
}
