/*
 * Holds a segment together with its focusables and annotation as read-only properties.
 */
package app

class SegmentBundle(
    val segment: SegmentInfo,
    val focusables: FocusableSet,
    val annotation: AnnotationInfo,
)
