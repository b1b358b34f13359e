package o

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel

// Closes the channel once the job completes, then runs the block on it.
internal fun ChannelCloseCoroutine(job: Job, block: suspend (ChannelScope<*>) -> Unit): suspend (ChannelScope<*>) -> Unit = { channel ->
    job.invokeOnCompletion { (channel as SendChannel<*>).close() }
    block(channel)
}
