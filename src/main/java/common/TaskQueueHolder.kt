package common

import java.util.Queue

/** Holds a queue of tasks and drains it. */
interface TaskQueueHolder {
    val queue: Queue<Runnable>

    fun drain()
}
