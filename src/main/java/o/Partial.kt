/*
 * This pairs an AnnotationModification, visible only in-module, with a public AnnotationRemoval.
 */
package o

class Partial(internal val modification: AnnotationModification, val annotation: AnnotationRemoval)
