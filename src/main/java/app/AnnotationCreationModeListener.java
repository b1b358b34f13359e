package app;

import o.AnnotationListenerRegistry;

/**
 * Told when the annotation creation mode starts, changes tool or ends, and when its settings
 * (colour, thickness) change.
 */
public interface AnnotationCreationModeListener extends AnnotationListenerRegistry.CreationModeListener, AnnotationListenerRegistry.CreationModeSettingsListener {
}
