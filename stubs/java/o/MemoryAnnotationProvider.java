// Stand-in for the PDF SDK, which no registry serves; the annotations of a document (the SDK's
// AnnotationProvider), kept in memory in the order they were added, which is their z-order on a page.
// Adding or removing one marks the document modified and tells the listeners.
package o;

import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.AnnotationZIndexMove;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Unlike the SDK's provider, which serves the annotations stored in the PDF, this one starts empty
 * and lists only annotations added through it, and none of them are written back to the file.
 */
public final class MemoryAnnotationProvider implements AnnotationProvider {
    private final List<AnnotationBase> annotations = new ArrayList<>();
    private final List<OnAnnotationUpdatedListener> listeners = new CopyOnWriteArrayList<>();
    private final Runnable onChange;
    private boolean unsaved;

    public MemoryAnnotationProvider(Runnable onChange) {
        this.onChange = onChange;
    }

    private static int pageOf(AnnotationBase annotation) {
        return annotation.properties.a(1, Integer.MIN_VALUE);
    }

    @Override
    public synchronized void addAnnotationToPage(AnnotationBase annotation) {
        annotations.add(annotation);
        unsaved = true;
        onChange.run();
        for (OnAnnotationUpdatedListener listener : listeners) {
            listener.onAnnotationCreated(annotation);
        }
    }

    @Override
    public void addOnAnnotationUpdatedListener(OnAnnotationUpdatedListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeOnAnnotationUpdatedListener(OnAnnotationUpdatedListener listener) {
        listeners.remove(listener);
    }

    @Override
    public synchronized void removeAnnotationFromPage(AnnotationBase annotation) {
        if (annotations.remove(annotation)) {
            unsaved = true;
            onChange.run();
            for (OnAnnotationUpdatedListener listener : listeners) {
                listener.onAnnotationRemoved(annotation);
            }
        }
    }

    @Override
    public synchronized List<AnnotationBase> getAnnotations(int pageIndex) {
        return getAnnotations(Collections.singletonList(pageIndex));
    }

    @Override
    public synchronized List<AnnotationBase> getAnnotations(Collection<Integer> pageIndexes) {
        List<AnnotationBase> result = new ArrayList<>();
        for (AnnotationBase annotation : annotations) {
            if (pageIndexes.contains(pageOf(annotation))) {
                result.add(annotation);
            }
        }
        return result;
    }

    @Override
    public Maybe<AnnotationBase> getAnnotationAsync(int pageIndex, int objectNumber) {
        // Here objectNumber is used as a position in the page's z-ordered list, so 0 gives the
        // bottom annotation on that page, whereas the SDK matches it against each annotation's PDF
        // object number.
        List<AnnotationBase> onPage = getAnnotations(pageIndex);
        return objectNumber >= 0 && objectNumber < onPage.size() ? Maybe.just(onPage.get(objectNumber)) : Maybe.empty();
    }

    @Override
    public Observable<List<AnnotationBase>> getAnnotationsAsync(int pageIndex) {
        return Observable.fromCallable(() -> getAnnotations(pageIndex));
    }

    @Override
    public Observable<List<AnnotationBase>> getAnnotationsAsync(Collection<Integer> pageIndexes) {
        return Observable.fromCallable(() -> getAnnotations(pageIndexes));
    }

    @Override
    public synchronized int getZIndex(AnnotationBase annotation) {
        return getAnnotations(pageOf(annotation)).indexOf(annotation);
    }

    @Override
    public Single<Integer> getZIndexAsync(AnnotationBase annotation) {
        return Single.fromCallable(() -> getZIndex(annotation));
    }

    @Override
    public synchronized List<AnnotationBase> getAllAnnotationsOfType(EnumSet<AnnotationType> types) {
        List<AnnotationBase> result = new ArrayList<>();
        for (AnnotationBase annotation : annotations) {
            if (types.contains(annotation.getAnnotationType())) {
                result.add(annotation);
            }
        }
        return result;
    }

    @Override
    public Observable<AnnotationBase> getAllAnnotationsOfTypeAsync(EnumSet<AnnotationType> types) {
        return Observable.defer(() -> Observable.fromIterable(getAllAnnotationsOfType(types)));
    }

    @Override
    public Observable<AnnotationBase> getAllAnnotationsOfTypeAsync(EnumSet<AnnotationType> types, int startPage, int pageCount) {
        return getAllAnnotationsOfTypeAsync(types).filter(a -> pageOf(a) >= startPage && pageOf(a) < startPage + pageCount);
    }

    @Override
    public synchronized boolean hasUnsavedChanges() {
        return unsaved;
    }

    @Override
    public Completable addAnnotationToPageAsync(AnnotationBase annotation) {
        return Completable.fromAction(() -> addAnnotationToPage(annotation));
    }

    @Override
    public Completable removeAnnotationFromPageAsync(AnnotationBase annotation) {
        return Completable.fromAction(() -> removeAnnotationFromPage(annotation));
    }

    @Override
    public Completable moveAnnotationAsync(AnnotationBase annotation, int zIndex) {
        return Completable.fromAction(() -> move(annotation, zIndex));
    }

    @Override
    public Completable moveAnnotationAsync(AnnotationBase annotation, AnnotationZIndexMove move) {
        return Completable.fromAction(() -> {
            List<AnnotationBase> onPage = getAnnotations(pageOf(annotation));
            int index = onPage.indexOf(annotation);
            switch (move) {
                case MOVE_FORWARD:
                    move(annotation, Math.min(index + 1, onPage.size() - 1));
                    break;
                case MOVE_BACKWARD:
                    move(annotation, Math.max(index - 1, 0));
                    break;
                case MOVE_TO_BACK:
                    move(annotation, 0);
                    break;
                default:
                    move(annotation, onPage.size() - 1);
                    break;
            }
        });
    }

    /** Moves an annotation to a z-index among those of its page. */
    private synchronized void move(AnnotationBase annotation, int zIndex) {
        int page = pageOf(annotation);
        List<AnnotationBase> before = getAnnotations(page);
        if (!before.contains(annotation) || zIndex < 0 || zIndex >= before.size()) {
            return;
        }
        List<AnnotationBase> after = new ArrayList<>(before);
        after.remove(annotation);
        after.add(zIndex, annotation);
        annotations.removeAll(before);
        annotations.addAll(after);
        unsaved = true;
        onChange.run();
        for (OnAnnotationUpdatedListener listener : listeners) {
            listener.onAnnotationZOrderChanged(page, before, after);
        }
    }
}
