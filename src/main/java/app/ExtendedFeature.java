/*
 * Marker interface that adds no members to CameraX's Quirk type.
 */
package app;

import androidx.camera.core.impl.Quirk;

public interface ExtendedFeature extends Quirk {
}
