package internal;

import androidx.camera.core.impl.Quirk;

/** The device quirk that a QuirkCheck looks for. */
public interface RequiredQuirk extends Quirk {
}
