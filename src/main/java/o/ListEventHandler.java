package o;

import java.util.List;

public final class ListEventHandler implements Listeners.Listener {

    public final ListItems.Source source;
    public final List items;

    public ListEventHandler(ListItems.Source source, List items) {
        this.source = source;
        this.items = items;
    }

    /**
     * Any event that is not a ListItems throws ClassCastException. onEvent does not use source or
     * items.
     */
    @Override
    public final void onEvent(Object event) {
        // The event is only type-checked; nothing else is done with it.
        ListItems listItems = (ListItems) event;
    }
}
