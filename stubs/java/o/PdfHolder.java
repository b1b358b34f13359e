// Stand-in for the PDF SDK, which no registry serves; something that holds a PDF view.
package o;

public interface PdfHolder {
}
