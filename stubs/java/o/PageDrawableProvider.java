// Stand-in for the PDF SDK, which no registry serves; a provider of drawables shown over the pages of a
// document: the drawables of a page, and its observers told when those of one page or all pages change.
package o;

import java.util.ArrayList;
import java.util.List;

public abstract class PageDrawableProvider {
    /** Told when the drawables of a page (or of all pages, -1) changed. */
    public interface Observer {
        void onDrawablesChanged(PageDrawableProvider provider, int pageIndex);
    }

    private final List<Observer> observers = new ArrayList<>();

    public abstract List<? extends app.TransformableDrawable> getDrawablesForPage(RenderConfig renderConfig, int pageIndex);

    public void addObserver(Observer observer) {
        observers.add(observer);
    }

    public void notifyDrawablesChanged() {
        notifyDrawablesChanged(-1);
    }

    public void notifyDrawablesChanged(int pageIndex) {
        for (Observer observer : new ArrayList<>(observers)) {
            observer.onDrawablesChanged(this, pageIndex);
        }
    }
}
