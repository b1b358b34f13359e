// Stand-in for the PDF SDK, which no registry serves; one element (widget) of a form field.
package o;

public class FieldElement {
}
