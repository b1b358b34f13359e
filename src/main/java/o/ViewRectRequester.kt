/*
 * Forwards Compose requests to bring an area into view to the host View, in root coordinates.
 */
package o

import android.graphics.Rect
import android.view.View
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

internal class ViewRectRequester(private val view: View) : RectRequester {
    override suspend fun requestRect(source: LayoutCoordinates, boundsProvider: () -> androidx.compose.ui.geometry.Rect?) {
        // Source origin in root coordinates, e.g. (10, 40); bounds (0, 0, 20, 20) then become (10,
        // 40, 30, 60).
        val sourceCoordinates = source.localToRoot(Offset.Zero)
        boundsProvider()?.let { targetBounds ->
            val rectInSource = targetBounds.translate(sourceCoordinates)

            // Float edges are truncated to Int; false lets the view scroll without an immediate
            // jump.
            view.requestRectangleOnScreen(
                Rect(
                    rectInSource.left.toInt(),
                    rectInSource.top.toInt(),
                    rectInSource.right.toInt(),
                    rectInSource.bottom.toInt()
                ),
                false
            )
        }
    }
}
