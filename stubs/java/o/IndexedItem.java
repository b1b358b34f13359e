// Stand-in for the PDF SDK, which no registry serves; an item drawn over a page for an annotation
// (its target), whose page is the annotation's page index property.
package o;

public class IndexedItem extends ProvidedItem {
    public AnnotationBase target;
}
