/*
 * Declares the contract for adding, removing, querying and reordering AnnotationBase objects. Each
 * operation comes in a blocking form and an RxJava form (Maybe, Single, Observable or
 * Completable). Changes are reported through the nested OnAnnotationUpdatedListener, which
 * implementations register and unregister with the two listener methods.
 */
package o;

import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.AnnotationZIndexMove;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.EnumSet;
import java.util.List;

public interface AnnotationProvider
{
    /**
     * Interface fields are implicitly public static final, so this initializer calls staticInit
     * exactly once, when the interface itself is initialized.
     */
    boolean STATIC_INIT = staticInit();
    
    // Runs when the interface is initialized.
    static boolean staticInit() {
        // The returned set is discarded; reading all constants only forces the AnnotationType enum
        // to be loaded and initialized.
        EnumSet.allOf(AnnotationType.class);
        return true;
    }
    
    void addAnnotationToPage(final AnnotationBase p0);
    
    void addOnAnnotationUpdatedListener(final OnAnnotationUpdatedListener p0);
    
    void removeOnAnnotationUpdatedListener(final OnAnnotationUpdatedListener p0);
    
    void removeAnnotationFromPage(final AnnotationBase p0);
    
    List<AnnotationBase> getAnnotations(final int p0);
    
    List<AnnotationBase> getAnnotations(final Collection<Integer> p0);
    
    /**
     * A Maybe completes empty, without an error, when there is nothing to emit.
     */
    io.reactivex.Maybe<AnnotationBase> getAnnotationAsync(final int p0, final int p1);
    
    Observable<List<AnnotationBase>> getAnnotationsAsync(final int p0);
    
    Observable<List<AnnotationBase>> getAnnotationsAsync(final Collection<Integer> p0);
    
    int getZIndex(final AnnotationBase p0);
    
    io.reactivex.Single<Integer> getZIndexAsync(final AnnotationBase p0);
    
    List<AnnotationBase> getAllAnnotationsOfType(final EnumSet<AnnotationType> p0);
    
    Observable<AnnotationBase> getAllAnnotationsOfTypeAsync(final EnumSet<AnnotationType> p0);
    
    Observable<AnnotationBase> getAllAnnotationsOfTypeAsync(final EnumSet<AnnotationType> p0, final int p1, final int p2);
    
    boolean hasUnsavedChanges();
    
    /**
     * A Completable signals only success or an error and carries no value.
     */
    io.reactivex.Completable addAnnotationToPageAsync(final AnnotationBase p0);
    
    io.reactivex.Completable removeAnnotationFromPageAsync(final AnnotationBase p0);
    
    io.reactivex.Completable moveAnnotationAsync(final AnnotationBase p0, final int p1);
    
    io.reactivex.Completable moveAnnotationAsync(final AnnotationBase p0, final AnnotationZIndexMove p1);
    
    public interface OnAnnotationUpdatedListener
    {
        void onAnnotationCreated(final AnnotationBase p0);
        
        void onAnnotationUpdated(final AnnotationBase p0);
        
        void onAnnotationRemoved(final AnnotationBase p0);
        
        /**
         * The int and the two lists are passed through as given; their meaning is set by the
         * implementation that fires the callback.
         */
        void onAnnotationZOrderChanged(final int p0, final List<AnnotationBase> p1, final List<AnnotationBase> p2);
    }
}
