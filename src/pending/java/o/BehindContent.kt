/*
 * Wraps onDraw in a DrawBehindElement, chains it onto modifier, and passes the result on.
 */
package o

import androidx.compose.runtime.Composable
import androidx.compose.ui.draw.DrawBehindElement

@Composable
fun BehindContent(modifier: em, onDraw: im.() -> Unit) {
    initRightContainer.native_onBookmarkMouseUpEvent(modifier.effectTypeIsVoIP(DrawBehindElement(onDraw)))
}
