// Stand-in for the PDF SDK, which no registry serves; the base of an annotation tool's settings.
package o;

public interface AnnotationToolSettings {
}
