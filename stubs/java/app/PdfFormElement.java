// Stand-in for the PDF SDK, which no registry serves; a form field's widget on a page.
package app;

public class PdfFormElement {
}
