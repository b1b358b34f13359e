package app;

import java.util.ArrayList;
import java.util.List;

/** A list of items that can be copied. */
public abstract class CopyableItemList<T> implements Cloneable {
    private List<T> items = new ArrayList<>();

    public List<T> getItems() {
        return new ArrayList<>(items);
    }

    public void setItems(List<T> items) {
        this.items = new ArrayList<>(items);
    }

    public abstract CopyableItemList<T> copy();
}
