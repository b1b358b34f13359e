/*
 * Hooks image loading into text rendering. It registers an ImageSpanFactory for ImageNode,
 * installs DrawableCallbacks as the configuration's drawable loader, and attaches callbacks to
 * drawable spans when the TextView is scheduled. DrawableCallbacks asks the PageFactory for a
 * PageSpec, targets it at a DrawableListener and has the PageRenderer render it. The returned Page
 * stays in a map keyed by LoadingDrawable until a result arrives or the load is cancelled. An
 * AtomicBoolean shared by the load and its listener keeps a result delivered during render from
 * leaving a stale page in the map.
 */
package o;
import io.noties.markwon.image.ImageSpanFactory;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ImageLoadingPlugin extends BasePlugin {
   private final ImageLoadingPlugin.DrawableCallbacks drawableCallbacks;

   static final class DrawableCallbacks extends DrawableLoader {
      /**
       * Holds pages only for loads still awaiting their first result. Entries are removed on
       * cancel or on first delivery, so the map never keeps a page after either.
       */
      final Map<LoadingDrawable, Page> pages = new HashMap(2);
      private final ImageLoadingPlugin.PageFactory pageFactory;
      private final PageRenderer renderer;

      DrawableCallbacks(ImageLoadingPlugin.PageFactory pageFactory, PageRenderer renderer) {
         this.pageFactory = pageFactory;
         this.renderer = renderer;
      }

      @Override
      public final void load(LoadingDrawable drawable) {
         AtomicBoolean created = new AtomicBoolean(false);
         // The byte argument only selects the package-visible constructor; its value is ignored.
         ImageLoadingPlugin.DrawableCallbacks.DrawableListener listener = new ImageLoadingPlugin.DrawableCallbacks.DrawableListener(drawable, created, (byte)0);
         PageSpec.Builder builder = PageSpec.newBuilder(this.pageFactory.createPageSpec(drawable));
         builder.target = listener;
         builder.resolvedLifecycle = null;
         builder.resolvedSizeResolver = null;
         builder.resolvedScale = null;
         Page page = this.renderer.render(builder.build());
         // the listener may already have delivered a result while rendering
         if (!created.get()) {
            // Once this flag is set, a later onDrawableLoaded proceeds only if it can remove this
            // map entry.
            created.set(true);
            this.pages.put(drawable, page);
         }

      }

      @Override
      public final void cancel(LoadingDrawable drawable) {
         // A missing entry means the result was already delivered, the load was cancelled, or the
         // page was never stored; in each case nothing is released, so no page is released twice.
         Page page = (Page)this.pages.remove(drawable);
         if (page != null) {
            this.pageFactory.releasePage(page);
         }

      }

      final class DrawableListener implements DrawableTarget {
         private final ImageLoadingPlugin.DrawableCallbacks owner;
         private final LoadingDrawable params;
         private final AtomicBoolean created;

         private DrawableListener(LoadingDrawable params, AtomicBoolean created) {
            this.owner = DrawableCallbacks.this;
            this.params = params;
            this.created = created;
         }

         DrawableListener(LoadingDrawable params, AtomicBoolean created, byte unused) {
            this(params, created);
         }

         @Override
         public final void onDrawableLoaded(Drawable drawable) {
            // Three cases. A result during render finds created false and proceeds, and load then
            // skips storing the page. A result after render removes the stored page and proceeds.
            // A result after cancel, or a second result, finds no entry with created true and is
            // dropped.
            if (this.owner.pages.remove(this.params) != null || !this.created.get()) {
               this.created.set(true);
               // Without a callback on params the drawable is not stored, though the load still
               // counts as completed.
               if (this.params.getCallback() != null) {
                  DrawableUtils.prepare(drawable);
                  this.params.awaitingResult = false;
                  Drawable previous = this.params.result;
                  if (previous != null) {
                     // The old drawable's callback is cleared so it stops invalidating through
                     // this holder.
                     previous.setCallback(null);
                  }
                  this.params.result = drawable;
                  this.params.onResultSet();
               }

            }
         }

         @Override
         public final void onDrawableReplaced(Drawable drawable) {
            // This path ignores the map and the flag, so it can replace the result any number of
            // times, even after completion.
            if (drawable != null && this.params.getCallback() != null) {
               DrawableUtils.prepare(drawable);
               this.params.awaitingResult = false;
               Drawable previous = this.params.result;
               if (previous != null) {
                  previous.setCallback(null);
               }
               this.params.result = drawable;
               this.params.onResultSet();
            }

         }

         @Override
         public final void onDrawableRefreshed(Drawable drawable) {
            // Applies only while the page is still pending, and consumes its map entry, so at most
            // one refresh or first load takes effect.
            if (this.owner.pages.remove(this.params) != null && drawable != null && this.params.getCallback() != null) {
               DrawableUtils.prepare(drawable);
               this.params.awaitingResult = false;
               Drawable previous = this.params.result;
               if (previous != null) {
                  previous.setCallback(null);
               }
               this.params.result = drawable;
               this.params.onResultSet();
            }

         }
      }
   }

   public interface PageFactory {
      PageSpec createPageSpec(LoadingDrawable drawable);

      void releasePage(Page page);
   }

   public ImageLoadingPlugin(ImageLoadingPlugin.PageFactory pageFactory, PageRenderer renderer) {
      this.drawableCallbacks = new ImageLoadingPlugin.DrawableCallbacks(pageFactory, renderer);
   }

   @Override
   public final void configureSpanFactories(SpanFactoryRegistry.Builder builder) {
      builder.setFactory(ImageNode.class, new ImageSpanFactory());
   }

   @Override
   public final void configureConfiguration(PluginConfiguration.Builder builder) {
      builder.drawableLoader = this.drawableCallbacks;
   }

   @Override
   public final void onTextSet(TextView textView, Spanned text) {
      // Drawables scheduled for the previous text are unscheduled before new spans replace them.
      DrawableScheduler.unscheduleDrawables(textView);
   }

   @Override
   public final void scheduleDrawables(TextView textView) {
      Integer lastHash = (Integer)textView.getTag(io.noties.markwon.R.id.markwon_drawables_scheduler_last_text_hashcode);
      int hash = textView.getText().hashCode();
      // The text's hash is stored in a view tag, so callbacks are reattached only when the text
      // content changes.
      if (lastHash == null || lastHash != hash) {
         textView.setTag(io.noties.markwon.R.id.markwon_drawables_scheduler_last_text_hashcode, hash);
         DrawableSpan[] spans = DrawableScheduler.getDrawableSpans(textView);
         if (spans != null && spans.length > 0) {
            // The detach listener is added once per view; its tag marks that it is already
            // registered.
            if (textView.getTag(io.noties.markwon.R.id.markwon_drawables_scheduler) == null) {
               ViewDetachListener detachListener = new ViewDetachListener(textView);
               textView.addOnAttachStateChangeListener(detachListener);
               textView.setTag(io.noties.markwon.R.id.markwon_drawables_scheduler, detachListener);
            }

            // All spans on this view share one invalidator.
            DrawableScheduler.Invalidator invalidator = new DrawableScheduler.Invalidator(textView);
            int count = spans.length;

            for(int i = 0; i < count; ++i) {
               DrawableSpan span = spans[i];
               // Each drawable gets a callback tied to the view, the shared invalidator and its
               // current bounds.
               span.drawable.attachCallback(new DrawableScheduler.DrawableCallback(textView, invalidator, span.drawable.getBounds()));
            }

         }
      }
   }
}
