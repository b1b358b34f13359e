/*
 * Converts a Compose Alignment into an AlignmentValue through one factory method.
 */
package o;

import androidx.compose.ui.Alignment;

public interface DexOptProvider {
	
	AlignmentValue create(Alignment alignment);
	
}
