package o

import androidx.compose.runtime.Composable

@Composable
fun DelayedHandlerView(
	modifier: em,
	delayMillis: Long,
	enabled: Boolean,
) {
	handleJobException.ProtoBufTypeBuilder(
		{ context ->
			DelayedView(context).apply {
				delay = delayMillis
				this.enabled = enabled
				// If handler is null, nothing is cleared.
				handler?.removeCallbacksAndMessages(null)
				update()
			}
		},
		modifier,
		{
			// Reapplies the same settings as the factory on every update.
			it.delay = delayMillis
			it.enabled = enabled
			it.handler?.removeCallbacksAndMessages(null)
			it.update()
		}
	)
}
