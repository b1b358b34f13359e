package o;

/** A text item placed in a host, built from its config, enabled or not. */
public final class ItemComponent {
    public final ComponentHost host;
    public final ItemConfig config;
    public final boolean enabled;

    public ItemComponent(ComponentHost host, ItemConfig config, boolean enabled) {
        this.host = host;
        this.config = config;
        this.enabled = enabled;
    }
}
