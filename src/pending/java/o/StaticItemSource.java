package o;

import java.util.List;

/**
 * Always returns the same list for any view type. It carries no timing, so every time is 0 and
 * every index lookup returns -1.
 */
final class StaticItemSource implements TimedItemSource {
   private final List<TimedItem> items;

   public StaticItemSource(List<TimedItem> items) {
      this.items = items;
   }

   @Override
   public final List<TimedItem> getItemsAt(long viewType) {
      return this.items;
   }

   @Override
   public final long getTimeAt(int position) {
      return 0L;
   }

   @Override
   public final int getIndexAfter(long positionStart) {
      return -1;
   }

   @Override
   public final int getViewType() {
      return 1;
   }
}
