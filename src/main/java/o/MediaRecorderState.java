/*
 * Marker interface that adds no members to Compose's MeasureScope.
 */
package o;

import androidx.compose.ui.layout.MeasureScope;

public interface MediaRecorderState extends MeasureScope {
}
