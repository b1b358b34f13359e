// Stand-in for the PDF SDK, which no registry serves; a set of items that an action is applied to,
// each in turn (the SDK's listener/view collections).
package com.pspdfkit.internal;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class je<T> {
  /** An action applied to one item. */
  public interface a<T> {
    void apply(T item);
  }

  private final List<T> items = new CopyOnWriteArrayList<>();

  /** Applies the action to every item. */
  public void a(a<T> action) {
    for (T item : items) {
      action.apply(item);
    }
  }
}
