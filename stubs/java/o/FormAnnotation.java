// Stand-in for the PDF SDK, which no registry serves; the widget annotation of a form field.
package o;

public class FormAnnotation {
}
