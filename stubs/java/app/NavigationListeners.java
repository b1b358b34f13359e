// Stand-in for the PDF SDK, which no registry serves; the listeners of its outline and annotation
// list views: a tapped outline element, a tapped annotation.
package app;

import o.AnnotationBase;

public final class NavigationListeners {
    private NavigationListeners() {
    }

    public interface OnElementTapListener {
        void onElementTapped(NavigableElement navigableElement);
    }

    public interface OnAnnotationTapListener {
        void onAnnotationTapped(AnnotationBase targetAnnotation);
    }
}
