// Stand-in for the PDF SDK, which no registry serves; the property inspector row that picks one of a
// list of previewed values (border styles, line ends): its label, its entries and the one picked.
package com.pspdfkit.internal.views.inspector.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class a extends LinearLayout {
  /** One entry: its preview and its value. */
  public static class b<T> {
    public final Drawable preview;
    public final T value;

    public b(Drawable preview, T value) {
      this.preview = preview;
      this.value = value;
    }
  }

  private final String label;
  private final List<? extends b<?>> items;
  private Object selected;

  public a(Context context, String label, List<? extends b<?>> items, Object selected) {
    super(context);
    this.label = label;
    this.items = new ArrayList<>(items);
    this.selected = selected;
  }

  public String getLabel() {
    return label;
  }

  public Object getSelected() {
    return selected;
  }

  /** Picks the value of an entry, as a tap on it does. */
  public void pick(int index) {
    selected = items.get(index).value;
    onItemPicked(selected);
  }

  /** Told the value of the entry picked. */
  public abstract void onItemPicked(Object item);
}
