// Stand-in for the PDF SDK, which no registry serves; a provider of the drawables shown over a page's
// annotations: the drawables of a page, and its observers told to draw them again.
package o;

import com.pspdfkit.document.PdfDocument;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAnnotationPresenter {
    private final List<Runnable> observers = new ArrayList<>();

    public abstract List<? extends app.TransformableDrawable> getHandlers(PdfDocument document, int pageIndex);

    public void addObserver(Runnable observer) {
        observers.add(observer);
    }

    /** Tells the observers to get and draw the drawables again. */
    public void refresh() {
        for (Runnable observer : new ArrayList<>(observers)) {
            observer.run();
        }
    }
}
