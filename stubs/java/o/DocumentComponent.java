// Stand-in for the PDF SDK, which no registry serves; a part of the document screen.
package o;

public interface DocumentComponent {
}
