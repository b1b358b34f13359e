// Stand-in for the PDF SDK, which no registry serves; holds the SDK's one-argument consumer type, and
// is a set of items that such an action is applied to, each in turn (the SDK's listener/view collections).
package com.pspdfkit.internal;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class je<T> {
  /** Takes one value. */
  public interface a<T> {
    void apply(T value);
  }

  private final List<T> items = new CopyOnWriteArrayList<>();

  /** Applies the action to every item. */
  public void a(a<T> action) {
    for (T item : items) {
      action.apply(item);
    }
  }
}
