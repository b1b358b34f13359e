// Stand-in for the PDF SDK, which no registry serves; the builder of the PDF screen's annotation
// settings.
package o;

public interface AnnotationSettingsBuilder<B extends AnnotationSettingsBuilder<B>> {
}
