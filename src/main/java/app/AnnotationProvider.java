package app;

import com.pspdfkit.internal.ld;

import java.util.List;

/** A source of annotations drawn on a page's thumbnail. */
public interface AnnotationProvider {
    /** The annotations of the page, or null or empty when there are none. */
    List getAnnotations(ld document, int pageIndex);
}
