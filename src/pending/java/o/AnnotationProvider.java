package o;

import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.AnnotationZIndexMove;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.EnumSet;
import java.util.List;

/**
 * Most queries come in a blocking form and an asynchronous form returning Observable, Single,
 * AsyncValue or Completable.
 */
public interface AnnotationProvider
{
    /**
     * This is not a compile-time constant, so it is set during interface initialization. That
     * happens only when this field is read or staticInit is called. Implementing classes do not
     * trigger it, since the interface declares no default methods.
     */
    boolean STATIC_INIT = staticInit();
    
    // Runs when the interface is initialized.
    static boolean staticInit() {
        // The set is discarded; building it forces AnnotationType to load and initialize.
        EnumSet.allOf(AnnotationType.class);
        return true;
    }
    
    void addAnnotationToPage(final Annotation p0);
    
    void addOnAnnotationUpdatedListener(final OnAnnotationUpdatedListener p0);
    
    void removeOnAnnotationUpdatedListener(final OnAnnotationUpdatedListener p0);
    
    void removeAnnotationFromPage(final Annotation p0);
    
    List<Annotation> getAnnotations(final int p0);
    
    List<Annotation> getAnnotations(final Collection<Integer> p0);
    
    AsyncValue<Annotation> getAnnotationAsync(final int p0, final int p1);
    
    Observable<List<Annotation>> getAnnotationsAsync(final int p0);
    
    Observable<List<Annotation>> getAnnotationsAsync(final Collection<Integer> p0);
    
    int getZIndex(final Annotation p0);
    
    Single<Integer> getZIndexAsync(final Annotation p0);
    
    List<Annotation> getAllAnnotationsOfType(final EnumSet<AnnotationType> p0);
    
    Observable<Annotation> getAllAnnotationsOfTypeAsync(final EnumSet<AnnotationType> p0);
    
    Observable<Annotation> getAllAnnotationsOfTypeAsync(final EnumSet<AnnotationType> p0, final int p1, final int p2);
    
    boolean hasUnsavedChanges();
    
    Completable addAnnotationToPageAsync(final Annotation p0);
    
    Completable removeAnnotationFromPageAsync(final Annotation p0);
    
    Completable moveAnnotationAsync(final Annotation p0, final int p1);
    
    Completable moveAnnotationAsync(final Annotation p0, final AnnotationZIndexMove p1);
    
    public interface OnAnnotationUpdatedListener
    {
        void onAnnotationCreated(final Annotation p0);
        
        void onAnnotationUpdated(final Annotation p0);
        
        void onAnnotationRemoved(final Annotation p0);
        
        void onAnnotationZOrderChanged(final int p0, final List<Annotation> p1, final List<Annotation> p2);
    }
}
