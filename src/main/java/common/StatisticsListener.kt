/*
 * One call carries a whole playback report.
 */
package common

/** Receives the player's periodic playback report (see app.StreamPlayer). */
interface StatisticsListener {
    /**
     * Only playlistId, uri, type and codec may be null.
     */
    fun sendStatistics(
        sessionId: String,
        playlistId: String?,
        uri: String?,
        type: String?,
        codec: String?,
        resolution: String,
        bitrate: Int,
        bufferCount: Int,
        bufferDuration: Int,
        currentPosition: Long,
        playlistUri: String
    )
}
