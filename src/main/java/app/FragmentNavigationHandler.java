/*
 * Turns taps into PdfFragment actions: an element tap runs the element's action when it has one,
 * and an annotation tap moves to the annotation's page and selects it.
 */
package app;

import com.pspdfkit.ui.PdfFragment;

public final class FragmentNavigationHandler implements NavigationListeners.OnElementTapListener, NavigationListeners.OnAnnotationTapListener {

    private final PdfFragment fragment;

    public FragmentNavigationHandler(PdfFragment pdfFragment) {
        com.pspdfkit.internal.ik.a(pdfFragment, "fragment");
        this.fragment = pdfFragment;
    }

    @Override
    public final void onElementTapped(NavigableElement navigableElement) {
        ElementAction action = navigableElement.action;
        if (action != null) {
            this.fragment.executeAction(action);
        }
    }

    @Override
    public final void onAnnotationTapped(o.AnnotationBase targetAnnotation) {
        // Property 1 is used as the page index; negative values are ignored.
        int intValue = targetAnnotation.properties.a(1, Integer.MIN_VALUE).intValue();
        // An annotation without property 1 gets the default Integer.MIN_VALUE, fails this check
        // and triggers nothing.
        if (intValue >= 0) {
            // The page change and the selection are made between beginNavigation and
            // endNavigation.
            this.fragment.beginNavigation();
            this.fragment.setPageIndex(intValue, false);
            this.fragment.setSelectedAnnotation(targetAnnotation);
            this.fragment.endNavigation();
        }
    }
}
