/*
 * Marker interface that extends app.AnnotationConfiguration and adds no members.
 */
package o;

public interface AnnotationMarker extends app.AnnotationConfiguration {
}
