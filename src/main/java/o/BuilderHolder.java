/*
 * Holds one SemanticsConfiguration, created with the holder and never reassigned.
 */
package o;

import androidx.compose.ui.semantics.SemanticsConfiguration;

public final class BuilderHolder {
  public final SemanticsConfiguration configuration = new SemanticsConfiguration();
}
