/*
 * Embeds a DelayedView in Compose and pushes delayMillis and enabled into it on creation and on
 * every recomposition.
 */
package o

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun DelayedHandlerView(
	modifier: Modifier,
	delayMillis: Long,
	enabled: Boolean,
) {
	AndroidView(
		{ context ->
			DelayedView(context).apply {
				delay = delayMillis
				this.enabled = enabled
				handler?.removeCallbacksAndMessages(null)
				update()
			}
		},
		modifier,
		{
			it.delay = delayMillis
			it.enabled = enabled
			// Clears all callbacks pending on the view's handler, if attached, before update()
			// runs.
			it.handler?.removeCallbacksAndMessages(null)
			it.update()
		}
	)
}
