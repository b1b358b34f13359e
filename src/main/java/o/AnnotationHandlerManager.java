/*
 * Builds and caches, per page index, the drawable handlers shown over a document's annotations,
 * and calls refresh when relevant annotations are created or removed, or when z-order changes.
 * getHandlers walks the page's annotations and keeps only those passing
 * com.pspdfkit.internal.kk.n. For each, it reuses the cached handler for the same object (calling
 * update on it) or creates a new one chosen by annotation kind. It then disposes cached handlers
 * that were not reused and stores a copy of the new list. The icon configuration and both
 * drawables are loaded once in the constructor and shared by every handler.
 */
package o;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.document.PdfDocument;

import app.NoteHinterThemeConfiguration;

import java.util.ArrayList;
import java.util.List;

public class AnnotationHandlerManager extends BaseAnnotationPresenter implements AnnotationProvider.OnAnnotationUpdatedListener {
    /**
     * Handlers returned by the last getHandlers call for each page index, used to find handlers to
     * reuse and ones to dispose.
     */
    private final PageCache<List<CachedAnnotationHandler>> cache = new PageCache<>();
    private final NoteHinterThemeConfiguration iconResources;
    /**
     * The primary drawable serves most handler kinds; the secondary one is used only for
     * annotations with instant comments.
     */
    private final Drawable primaryDrawable;
    private final Drawable secondaryDrawable;

    public AnnotationHandlerManager(Context context) {
        this.iconResources = new NoteHinterThemeConfiguration(context);
        this.primaryDrawable = AppCompatResources.getDrawable(context, this.iconResources.primaryResId);
        this.secondaryDrawable = AppCompatResources.getDrawable(context, this.iconResources.secondaryResId);
    }

    @Override
    public final List<? extends app.TransformableDrawable> getHandlers(PdfDocument annotationSource, int i) {
        ArrayList arrayList;
        // The whole read, rebuild and replace of a page's cached list runs under this object's
        // lock, so two concurrent calls cannot both dispose or re-cache the same handlers.
        synchronized (this) {
            arrayList = new ArrayList();
            // If the primary icon failed to load, no handlers are built at all, even for
            // annotations that would use the secondary icon.
            if (this.primaryDrawable == null) {
                return arrayList;
            }
            List<CachedAnnotationHandler> list = this.cache.get(i);
            for (AnnotationBase annotationItem : annotationSource.getAnnotationProvider().getAnnotations(i)) {
                if (com.pspdfkit.internal.kk.n(annotationItem)) {
                    CachedAnnotationHandler handler = null;
                    if (list != null) {
                        for (CachedAnnotationHandler cachedAnnotationHandler : list) {
                            // Matching is by reference, so an equal but distinct annotation object
                            // gets a fresh handler.
                            if (cachedAnnotationHandler.annotation == annotationItem) {
                                handler = cachedAnnotationHandler;
                                break;
                            }
                        }
                    }
                    if (handler == null) {
                        // The order of checks matters: instant comments are tested first, so an
                        // INK annotation with instant comments gets a GenericAnnotationHandler
                        // with the secondary drawable rather than a PathAnnotationHandler.
                        if (annotationItem.internal.hasInstantComments()) {
                            handler = new GenericAnnotationHandler(this.secondaryDrawable, annotationItem, this.iconResources);
                        } else if (annotationItem.getType() == AnnotationType.INK || annotationItem.getType() == AnnotationType.POLYGON || annotationItem.getType() == AnnotationType.POLYLINE) {
                            handler = new PathAnnotationHandler(this.primaryDrawable, annotationItem, this.iconResources);
                        } else if (annotationItem instanceof NoteAnnotation) {
                            handler = new GenericAnnotationHandler(this.primaryDrawable, annotationItem, this.iconResources);
                        } else if (annotationItem.getType() == AnnotationType.LINE) {
                            handler = new LineAnnotationHandler(this.primaryDrawable, annotationItem, this.iconResources);
                        } else if (annotationItem.getType() == AnnotationType.SQUARE || annotationItem.getType() == AnnotationType.CIRCLE) {
                            handler = new ShapeAnnotationHandler(this.primaryDrawable, annotationItem, this.iconResources);
                        } else if (annotationItem.getType() == AnnotationType.STAMP) {
                            handler = new StampAnnotationHandler(this.primaryDrawable, annotationItem, this.iconResources);
                        }
                    } else {
                        handler.update();
                    }
                    // Kinds not matched above, for example a highlight, leave handler null and are
                    // left out of the result.
                    if (handler != null) {
                        arrayList.add(handler);
                    }
                }
            }
            if (list != null) {
                // After removeAll, the old list holds only handlers that were not reused this
                // time, and each of them is disposed.
                list.removeAll(arrayList);
                for (CachedAnnotationHandler staleHandler : list) {
                    staleHandler.dispose();
                }
            }
            // A copy is cached so later changes to the returned list do not alter the cache.
            this.cache.put(i, new ArrayList(arrayList));
        }
        return arrayList;
    }

    @Override
    public void onAnnotationCreated(AnnotationBase annotationItem) {
        if (com.pspdfkit.internal.kk.n(annotationItem)) {
            refresh();
        }
    }

    @Override
    public void onAnnotationRemoved(AnnotationBase annotationItem) {
        if (com.pspdfkit.internal.kk.n(annotationItem)) {
            refresh();
        }
    }

    /**
     * Updates trigger no refresh here; a reused handler only gets update() on the next getHandlers
     * call.
     */
    @Override
    public void onAnnotationUpdated(AnnotationBase annotationItem) {
    }

    @Override
    public void onAnnotationZOrderChanged(int i, List<AnnotationBase> list, List<AnnotationBase> list2) {
        // Refreshes on every z-order change, without the kk.n filter that creation and removal
        // apply.
        refresh();
    }
}
