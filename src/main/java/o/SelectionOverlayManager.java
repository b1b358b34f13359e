/*
 * Keeps a list of selectable items with at most one of them selected, and builds a
 * SelectionDrawable for each item on demand, caching it per item. Every mutator and the page query
 * lock on the instance, so the list, the cache and the selection change together. Changes call
 * notifyDrawablesChanged, either for the affected pages or for all pages. getDrawablesForPage then
 * reuses a cached drawable unless its selected flag no longer matches the current selection.
 */
package o;

import android.content.Context;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * <p>Holds the list of annotations and their selection state.</p>
 *
 * <p>{@link SelectionOverlayManager#getDrawablesForPage(RenderConfig, int)} returns the current state
 * of all selection overlays for a given page.</p>
 */
public class SelectionOverlayManager extends PageDrawableProvider {

  private final int dimenSize;
  private final com.pspdfkit.internal.mm paintSettings;
  private final java.util.List<SelectableItem> mapList;
  /**
   * Drawable cache keyed by item; clearAll drops every entry, and getDrawablesForPage replaces an
   * entry whose selection flag is stale.
   */
  private final HashMap<SelectableItem, SelectionDrawable> holders = new HashMap<>();

  private SelectableItem selected;

  public SelectionOverlayManager(Context context) {
    super();
    com.pspdfkit.internal.ik.a(context, "context");
    this.mapList = new ArrayList<>();
    this.selected = null;
    holders.clear();
    this.paintSettings = new com.pspdfkit.internal.mm(context);
    this.dimenSize = context.getResources().getDimensionPixelSize(com.pspdfkit.R.dimen.pspdf__view_annotation_size);
  }

  public void setSelected(SelectableItem map) {
    synchronized (this) {
      // Null clears the selection; any other item must already be in the list, otherwise
      // IllegalArgumentException is thrown.
      if (map == null || mapList.contains(map)) {
        SelectableItem previous = this.selected;
        if (previous != map) {
          this.selected = map;
          if (previous != null && map != null) {
            // If both items share a page, that page is notified once; moving the selection from
            // page 2 to page 5 notifies both pages.
            if (previous.pageIndex == map.pageIndex) {
              notifyDrawablesChanged(map.pageIndex);
            } else {
              notifyDrawablesChanged(previous.pageIndex);
              notifyDrawablesChanged(map.pageIndex);
            }
          } else if (previous != null) {
            notifyDrawablesChanged(previous.pageIndex);
          } else if (map != null) {
            notifyDrawablesChanged(map.pageIndex);
          }
        }
      } else {
        throw new IllegalArgumentException("");
      }
    }
  }

  public void clearAll() {
    synchronized (this) {
      // An empty list returns here without sending a notification.
      if (!mapList.isEmpty()) {
        mapList.clear();
        this.selected = null;
        holders.clear();
        notifyDrawablesChanged();
      }
    }
  }

  @Override
  public java.util.List<app.TransformableDrawable> getDrawablesForPage(RenderConfig renderConfig, int pageIndex) {
    synchronized (this) {
      ArrayList<app.TransformableDrawable> result = new ArrayList<>(mapList.size());

      for (SelectableItem map : mapList) {
        if (map.pageIndex == pageIndex) {
          SelectionDrawable holder = holders.get(map);
          // A drawable's selected state is fixed when it is built, so a change of selection
          // replaces the drawable instead of updating it.
          if (holder == null
              || holder.isSelected != (map == selected)
          ) {
            holder = new SelectionDrawable(map, map == selected);
            // fillPaint and strokePaint are static on SelectionDrawable, so these settings apply
            // to every drawable, not just the new one.
            SelectionDrawable.fillPaint.setColor(paintSettings.a);
            Paint strokePaint = SelectionDrawable.strokePaint;
            strokePaint.setColor(paintSettings.b);
            strokePaint.setStrokeWidth(paintSettings.c);
            holder.cornerRadius = paintSettings.d;
            holder.borderPadding = paintSettings.e;
            holder.handleRadius = paintSettings.f;
            holder.handleFillColor = paintSettings.g;
            holder.handleBorderColor = paintSettings.h;
            holder.handleBorderWidth = paintSettings.i;
            holder.annotationSize = dimenSize;
            holder.invalidateSelf();
            holders.put(map, holder);
          }
          result.add(holder);
        }
      }

      return result;
    }
  }

  public void addMaps(java.util.List<SelectableItem> nestedMaps) {
    synchronized (this) {
      // Duplicates are not filtered: an item added twice shares one cached drawable, which then
      // appears twice in the page result.
      if (!nestedMaps.isEmpty()) {
        mapList.addAll(nestedMaps);
        notifyDrawablesChanged();
      }
    }
  }
}
