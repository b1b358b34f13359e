// Stand-in for the PDF SDK, which no registry serves; the widget annotation a form element is shown by.
package o;

public class FieldWidget {
}
