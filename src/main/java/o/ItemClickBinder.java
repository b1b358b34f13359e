package o;

/** Binds a click handler to the items of a list. */
public final class ItemClickBinder {
    private ItemClickBinder() {
    }

    /** An item of the list. */
    public interface Item {
    }

    /** Hears a click on an item, with its context and target. */
    public interface Handler {
        void onItemClick(ClickContext context, ClickTarget target, Item item);
    }
}
