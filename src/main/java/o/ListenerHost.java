/*
 * Keeps a list of distinct listeners and broadcasts drawable-change callbacks to them, with or
 * without a position. Subclasses supply the item lookup by query and radius. Registering and both
 * broadcasts lock the same list, so a thread adding a listener waits until a broadcast on another
 * thread has finished.
 */
package o;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public abstract class ListenerHost implements DataCollectionArbiter {
  public static final Set<Integer> idSet = null;
  public final List<Listener> listeners;

  public ListenerHost() {
    this.listeners = new ArrayList<>();
  }

  public abstract List<? extends ListItem> findItems(ItemQuery findByType, int radius);

  /** Adds [listener] to the listeners, once. */
  public final void applyListener(Listener listener) {
    synchronized (this.listeners) {
      if (!this.listeners.contains(listener)) {
        this.listeners.add(listener);
      }
    }
  }

  /**
   * Calls the no-position overload on each listener in the order they were added; listeners that
   * keep the default body do nothing.
   */
  public final void notifyListeners() {
    synchronized (this.listeners) {
      for (Listener listener : this.listeners) {
        listener.onDrawablesChanged(this);
      }
    }
  }

  public final void notifyListeners(int pos) {
    synchronized (this.listeners) {
      for (Listener listener : this.listeners) {
        listener.onDrawablesChanged(this, pos);
      }
    }
  }

  /**
   * Every method has an empty default body, so an implementer overrides only the callbacks it
   * cares about.
   */
  public interface Listener {
    /** A listener that only takes events ignores drawable changes. */
    default void onDrawablesChanged(ListenerHost widget) {
    }

    default void onDrawablesChanged(ListenerHost widget, int pos) {
    }

    /** A listener that only watches drawables ignores events. */
    default void onEvent(Object event) {
    }
  }
}
