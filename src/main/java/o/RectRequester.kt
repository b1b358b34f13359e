package o

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Asks its host to bring a rectangle of a layout into view (ViewRectRequester).
 */
internal interface RectRequester {
    suspend fun requestRect(source: LayoutCoordinates, boundsProvider: () -> Rect?)
}
