// Stand-in for the PDF SDK, which no registry serves; the base of an annotation tool's configuration
// (it has no members of its own).
package app;

public interface AnnotationConfiguration {
}
