/*
 * Page factory for ImageLoadingPlugin. It builds a PageSpec from the stored Context with the
 * drawable's source as its data, and releases a page by disposing it.
 */
package o;

import android.content.Context;

public final class ContextDrawableSource implements ImageLoadingPlugin.PageFactory {
   private Context context;

   public ContextDrawableSource(Context context) {
      this.context = context;
   }

   @Override
   public final PageSpec createPageSpec(LoadingDrawable drawable) {
      PageSpec.Builder builder = new PageSpec.Builder(this.context);
      builder.data = drawable.source;
      return builder.build();
   }

   @Override
   public final void releasePage(Page page) {
      page.dispose();
   }
}
