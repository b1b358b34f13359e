// Stand-in for the PDF SDK, which no registry serves; the widget annotation a form element is shown by:
// its properties and the document it is on.
package o;

public class FieldWidget {
    public final AnnotationProperties properties;
    public final FormDocument document;

    public FieldWidget(AnnotationProperties properties, FormDocument document) {
        this.properties = properties;
        this.document = document;
    }
}
