package shared

/** The session of a capture; [awaitReady] suspends until it can capture. */
interface CaptureSession {
    suspend fun awaitReady()
}
