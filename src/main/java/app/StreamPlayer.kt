/*
 * Wraps a media3 ExoPlayer that plays DASH, HLS or progressive URLs through an OkHttp-backed data
 * source, passes engine events on to every registered PlaybackListener, and sends stall and
 * quality statistics from a coroutine loop. play builds a new engine only after reset has released
 * the old one, re-attaches the analytics listeners, and loads media only when the URL changes. The
 * player callbacks, scheduleReport and elapsedSeconds share the buffering counters and the session
 * id, so a seek, a resume or an error starts or ends a statistics session. stop clears currentUrl,
 * so the next play reloads its source on a fresh engine.
 */
package app

import android.content.Context
import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.MediaItem as MediaEntry
import androidx.media3.common.Tracks as TrackList
import androidx.media3.common.TrackSelectionOverride as TrackOverride
import androidx.media3.common.util.TimestampAdjuster as TimeOffsetAdjuster
import androidx.media3.common.util.Util as MediaUtil
import androidx.media3.datasource.DefaultDataSource as CombinedSource
import androidx.media3.datasource.okhttp.OkHttpDataSource as HttpSource
import androidx.media3.exoplayer.ExoPlayer as PlayerEngine
import androidx.media3.exoplayer.analytics.PlaybackStats
import androidx.media3.exoplayer.analytics.PlaybackStatsListener as PlaybackStatsCollector
import androidx.media3.exoplayer.hls.HlsExtractorFactory as SegmentExtractorFactory
import androidx.media3.exoplayer.hls.HlsManifest as StreamManifest
import androidx.media3.exoplayer.source.MediaSource as PlayableSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource as ProgressiveSource
import androidx.media3.exoplayer.util.EventLogger as PlaybackLogListener
import com.prirero.android.utils.ObjectMapperFactory as JsonSupport
import common.SubtitleTrack
import kotlinx.coroutines.Job as Schedule
import o.PlaybackListener
import androidx.media3.common.Metadata
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Player as PlayerBase
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.BehindLiveWindowException
import androidx.media3.exoplayer.source.ClippingMediaSource
import androidx.media3.extractor.metadata.id3.TextInformationFrame
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient

class StreamPlayer(
    private val context: Context,
    private val scope: CoroutineScope?,
    okHttpClient: OkHttpClient,
) {
    companion object {
        @JvmStatic
        fun isMediaUrl(url: String?): Boolean {
            if (url == null) return false
            val path = Uri.parse(url).path ?: return false
            return path.endsWith(".mpd") || path.endsWith(".m3u8") || path.endsWith(".mp4")
        }
    }

    /**
     * play replaces this after reset, so callers must read the field each time rather than keep
     * the engine.
     */
    var player: PlayerEngine = createPlayer(context)

    /**
     * hasTracks and tracks are refreshed by onTracksChanged and emptied by reset.
     */
    var hasTracks: Boolean = false

    var tracks: List<SubtitleTrack> = emptyList()

    /**
     * When non-null, these cookies replace the client's own jar for every outgoing request.
     * createMediaSource sets them and stop clears them.
     */
    var cookies: List<Cookie>? = null

    private val userAgent = MediaUtil.getUserAgent(context, "StreamApp")

    /**
     * The derived client shares the given client's settings. The jar reads the cookies field on
     * each request, so a later change applies to later segment loads. Responses are still saved
     * into the original client's jar.
     */
    private val httpFactory =
        HttpSource.Factory(
            okHttpClient.newBuilder()
                .cookieJar(object : CookieJar {
                    override fun loadForRequest(url: HttpUrl): List<Cookie> =
                        cookies ?: okHttpClient.cookieJar.loadForRequest(url)
                    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) =
                        okHttpClient.cookieJar.saveFromResponse(url, cookies)
                })
                .build()
        ).also { it.setUserAgent(userAgent) }

    /**
     * DefaultDataSource serves local schemes such as file, asset or content itself and hands
     * http(s) URIs to httpFactory.
     */
    private val dataSourceFactory =
        CombinedSource.Factory(context, httpFactory)

    /**
     * Every engine callback and every report loops over this set. isInUse depends on it being
     * non-empty.
     */
    val listeners: MutableSet<PlaybackListener> = mutableSetOf()

    /** Callbacks of the screen showing this player; cleared before the player is released. */
    var onScreenBlur: (() -> Unit)? = null
    var eventListener: PlaybackListener? = null

    /** In use while any listener (a screen or a player view) is still attached. */
    fun isInUse(): Boolean = listeners.isNotEmpty()

    /**
     * rebufferCount counts stalls since the last report. segmentStartMs is the wall-clock start of
     * the current buffering stretch, or 0 when none is open. accumulatedMs sums the buffered
     * milliseconds not yet reported.
     */
    private val rebufferCount = AtomicInteger(0)
    private val segmentStartMs = AtomicLong(0)
    private val accumulatedMs = AtomicLong(0)

    private fun isBuffering(player: PlayerEngine): Boolean =
        player.playbackState == Player.STATE_BUFFERING

    /**
     * Atomic because the report coroutine reads it while engine callbacks replace it.
     */
    private val sessionId = AtomicReference(UUID.randomUUID().toString())
    var currentUrl: String? = null
    var playbackStarted: Boolean = false
    /**
     * The first report sets this to true. Until then, play sends an immediate report and
     * play-when-ready changes do not start new sessions.
     */
    private var sessionStarted: Boolean = false
    private var statsModule: PlaybackStatsCollector? = null
    private var eventLogger: PlaybackLogListener? = null
    private var reportJob: Job? = null
    private var pendingSchedule: Schedule? = null
    /**
     * Set by reset: once released, an engine cannot be prepared again, so play must build another.
     */
    private var needsNewPlayer = false
    /**
     * Set after an HTTP load error so the next elapsedSeconds call still adds the stall that was
     * open when the engine stopped.
     */
    private var pendingReset = false

    fun isMuted(): Boolean = player.isCurrentMediaItemLive || player.isCurrentMediaItemDynamic

    /**
     * Listeners are notified even when the volume does not change.
     */
    fun setMuted(mute: Boolean) {
        player.volume = if (mute) 0f else 1f
        listeners.forEach { it.onMutedStateChanged(mute) }
    }

    fun setAnimateWhenUpdating(animate: Boolean) {
        player.setRepeatMode(1)
    }

    /**
     * The video size cap applies only when both width and height are given, e.g. 1280 and 720
     * limit track selection to tracks no larger than that.
     */
    private fun createPlayer(
        context: Context,
        width: Int? = null,
        height: Int? = null
    ): PlayerEngine {
        // A builder may only build one player.
        return PlayerEngine.Builder(context).build().also { newPlayer ->
            newPlayer.addListener(object : PlayerBase.Listener {
                override fun onRenderedFirstFrame() {
                    super.onRenderedFirstFrame()
                    listeners.forEach { it.onPlaybackEvent() }
                }

                override fun onIsPlayingChanged(muted: Boolean) {
                    super.onIsPlayingChanged(muted)
                    listeners.forEach { it.onPlaybackStateChanged(muted) }
                }

                // Resuming after the first report opens a new session. If the engine is already
                // buffering, the stall count starts at 1 so that stall is still reported.
                override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                    super.onPlayWhenReadyChanged(playWhenReady, reason)
                    if (playWhenReady && sessionStarted) {
                        rebufferCount.set(if (isBuffering(newPlayer)) 1 else 0)
                        segmentStartMs.set(System.currentTimeMillis())
                        accumulatedMs.set(0L)
                        sessionId.set(UUID.randomUUID().toString())
                        scheduleReport(immediate = true)
                    }
                }

                // A buffering state opens a stretch and a ready state closes it. For example,
                // buffering at t=1000 ms and ready at t=3500 ms adds 2500 to accumulatedMs.
                override fun onPlaybackStateChanged(playbackState: Int) {
                    super.onPlaybackStateChanged(playbackState)
                    listeners.forEach { it.onBufferingChanged(playbackState == Player.STATE_BUFFERING) }
                    when (playbackState) {
                        Player.STATE_BUFFERING -> {
                            rebufferCount.incrementAndGet()
                            segmentStartMs.set(System.currentTimeMillis())
                        }
                        Player.STATE_READY -> {
                            val started = segmentStartMs.getAndSet(0)
                            accumulatedMs.set(accumulatedMs.get() + (System.currentTimeMillis() - started))
                        }
                    }
                }

                override fun onPositionDiscontinuity(
                    oldPosition: PlayerBase.PositionInfo,
                    newPosition: PlayerBase.PositionInfo,
                    reason: Int
                ) {
                    super.onPositionDiscontinuity(oldPosition, newPosition, reason)
                    // Seek discontinuities always, and automatic transitions while playing, start a new session.
                    val seeked = Player.DISCONTINUITY_REASON_SEEK == reason
                    val moved = Player.DISCONTINUITY_REASON_AUTO_TRANSITION == reason
                    // This holds in both buffering and ready states, so an automatic transition
                    // starts a new session unless the engine is idle or ended.
                    val wasStalledOnSeek = isBuffering(newPlayer) ||
                        newPlayer.playbackState == Player.STATE_READY
                    if (seeked || (moved && newPlayer.playWhenReady && wasStalledOnSeek)) {
                        rebufferCount.set(0)
                        segmentStartMs.set(System.currentTimeMillis())
                        accumulatedMs.set(0)
                        sessionId.set(UUID.randomUUID().toString())
                        scheduleReport(immediate = true)
                    }
                }

                // Unlike the other resets, this one keeps the session id and schedules no report.
                override fun onEvents(
                    playbackParameters: PlayerBase,
                    events: PlayerBase.Events
                ) {
                    super.onEvents(playbackParameters, events)
                    // Only when event flags 11 and 4 arrive together.
                    if (!events.contains(11)) return
                    if (!events.contains(4)) return
                    rebufferCount.set(1)
                    segmentStartMs.set(System.currentTimeMillis())
                    accumulatedMs.set(0)
                }

                // Only ID3 text frames whose first value parses as a JSON object with tag_id
                // "prirero_metadata" reach listeners. Any failure, such as a frame with no values
                // or text that is not JSON, stops processing the remaining entries of this
                // Metadata.
                override fun onMetadata(metadata: Metadata) {
                    super.onMetadata(metadata)
                    try {
                        for (entry in (0 until metadata.length()).map(metadata::get)) {
                            if (entry is TextInformationFrame) {
                                val map = JsonSupport.mapper()
                                    .readValue(entry.values.first(), MetadataMapTypeReference())
                                if ("prirero_metadata" == map["tag_id"]) {
                                    listeners.forEach { it.onPlaybackEvent(map) }
                                }
                            }
                        }
                    } catch (ignored: Exception) {
                        // Unreadable metadata is skipped.
                    }
                }

                // Falling behind the live window is recovered by jumping to the default (live)
                // position and preparing again. An HTTP failure sends a final report and stops the
                // engine; pendingReset makes that report count the open stall. Other causes get no
                // handling here.
                override fun onPlayerError(error: PlaybackException) {
                    super.onPlayerError(error)
                    when (error.cause) {
                        is BehindLiveWindowException -> {
                            newPlayer.seekToDefaultPosition()
                            newPlayer.prepare()
                        }
                        is HttpDataSource.HttpDataSourceException -> {
                            scheduleReport(forceEnd = true)
                            newPlayer.stop()
                            pendingReset = true
                        }
                    }
                }

                // Only text groups that carry a label or a language become SubtitleTrack entries.
                // The TrackGroup's hashCode serves as the id that selectSubtitleTrack matches
                // against later.
                override fun onTracksChanged(currentGroups: TrackList) {
                    super.onTracksChanged(currentGroups)
                    val subtitleGroups = currentGroups.groups
                        .filter { group ->
                            C.TRACK_TYPE_TEXT == group.mediaTrackGroup.type &&
                                group.length > 0 &&
                                (group.mediaTrackGroup.getFormat(0).label != null ||
                                    group.mediaTrackGroup.getFormat(0).language != null)
                        }
                    val currentTracks = subtitleGroups.map { group ->
                        val format = group.mediaTrackGroup.getFormat(0)
                        SubtitleTrack(
                            group.mediaTrackGroup.hashCode(),
                            format.label,
                            format.language,
                            group.isSelected
                        )
                    }
                    hasTracks = currentTracks.isNotEmpty()
                    tracks = currentTracks
                    listeners.forEach { it.onSubtitlesTracksInfoChanged(currentTracks) }
                }
            })

            // The size limit is written after the listener is attached, on the new engine's own
            // parameters.
            if (width != null && height != null) {
                newPlayer.trackSelectionParameters = (
                    newPlayer.trackSelectionParameters
                    .buildUpon()
                    .setMaxVideoSize(width, height)
                    .build()
                )
            }
        }
    }

    /**
     * When a position is given, the source is clipped to start at position × 1000 microseconds, so
     * position 5000 starts playback at 5 s.
     */
    fun play(
        url: String,
        position: Long? = null,
        cookies: Map<String, Any>? = null,
        width: Int? = null,
        height: Int? = null
    ) {
        // A new engine is built only when a different URL follows a reset. A released engine is
        // otherwise kept.
        if (currentUrl != url && needsNewPlayer) {
            player = createPlayer(context, width, height)
            needsNewPlayer = false
        }

        // Old analytics listeners are removed before new ones are added, so repeated play calls do
        // not stack them. The stats module's combined figures restart with each call.
        statsModule?.let { player.removeAnalyticsListener(it) }
        val module = PlaybackStatsCollector(false) { accumulatedBitrate, currentBitrate ->
        }.also { player.addAnalyticsListener(it) }
        statsModule = module
        eventLogger?.let { player.removeAnalyticsListener(it) }
        eventLogger = PlaybackLogListener().also { player.addAnalyticsListener(it) }

        // Before any report has run, an immediate report with forceEnd is sent regardless of the
        // engine's loading or playing state.
        if (!sessionStarted) {
            sessionId.set(UUID.randomUUID().toString())
            scheduleReport(immediate = true, forceEnd = true)
        }

        // A new URL replaces the media and starts it. The same URL only resumes playback,
        // re-preparing when the engine is idle, for example after an HTTP error stopped it.
        if (currentUrl != url) {
            currentUrl = url
            val mediaSource = createMediaSource(Uri.parse(url), cookies)
            loadedMedia = mediaSource
            player.apply {
                setPlayWhenReady(true)
                setMediaSource(
                    if (position != null) ClippingMediaSource(mediaSource, position * 1_000, C.TIME_END_OF_SOURCE)
                    else mediaSource
                )
                prepare()
            }
        } else {
            player.setPlayWhenReady(true)
            if (player.playbackState == Player.STATE_IDLE) player.prepare()
        }
    }

    /**
     * Nothing happens when no current group has the stored hash. A match forces the group's first
     * track through an override.
     */
    fun selectSubtitleTrack(tracks: SubtitleTrack) {
        player.currentTracks.groups
            .firstOrNull { tracks.trackGroupHash == it.mediaTrackGroup.hashCode() }
            ?.let { group ->
                player.trackSelectionParameters = (
                    player.trackSelectionParameters
                        .buildUpon()
                        .addOverride(TrackOverride(group.mediaTrackGroup, 0))
                        .build()
                )
            }
    }

    /** The list item and view an auto-playing list plays in (o.AutoPlayHelper); null when none. */
    var activeItem: Any? = null
    var activeView: android.view.View? = null

    /** Whether playback is paused (the engine is not to play when ready). */
    val isPaused: Boolean
        get() = !player.playWhenReady

    /** Lets the shared playback go: it stops, and the engine is released (stop, reset). */
    fun release() = stop()

    /** The engine's track selector (ExoPlayer's default one), which turns caption tracks on and off. */
    val trackSelector: androidx.media3.exoplayer.trackselection.DefaultTrackSelector
        get() = player.trackSelector as androidx.media3.exoplayer.trackselection.DefaultTrackSelector

    /** The media source play last loaded; null before the first play or once a screen drops it. */
    var loadedMedia: PlayableSource? = null

    fun pause() = player.setPlayWhenReady(false)
    fun resume() = player.setPlayWhenReady(true)

    /**
     * Clearing the URL and cookies makes the next play load its source again, and on a new engine
     * because reset sets needsNewPlayer.
     */
    fun stop() {
        currentUrl = null
        cookies = null
        reset()
    }

    /**
     * The report job is cancelled before the engine is released so the loop does not query a
     * released engine. All counters go back to zero and the next play counts as a first session.
     */
    fun reset() {
        reportJob?.cancel()
        statsModule?.let { player.removeAnalyticsListener(it) }
        statsModule = null
        playbackStarted = false
        needsNewPlayer = true
        hasTracks = false
        tracks = emptyList()
        pendingSchedule = null
        player.release()
        rebufferCount.set(0)
        segmentStartMs.set(0)
        accumulatedMs.set(0)
        sessionStarted = false
        pendingReset = false
    }

    /**
     * Each map entry becomes "key=value" parsed against the media URL, and entries OkHttp rejects
     * are dropped. If none survive, cookies becomes null. A null or empty map leaves the previous
     * cookies in place. toHttpUrl throws for non-http URLs when cookies are given.
     */
    private fun createMediaSource(
        uri: Uri,
        cookies: Map<String, Any>?
    ): PlayableSource {
        cookies?.takeIf { it.isNotEmpty() }?.map { (key, value) ->
            Cookie.parse(uri.toString().toHttpUrl(), "$key=$value")
        }?.filterNotNull()?.let {
            this.cookies = it.takeIf { parsed -> parsed.isNotEmpty() }
        }

        // The type is inferred from the URI: ".mpd" gives DASH, ".m3u8" gives HLS, and other plain
        // files such as ".mp4" use the progressive source. Any other inferred type throws.
        return when (val type = MediaUtil.inferContentType(uri)) {
            C.CONTENT_TYPE_DASH -> {
                DashMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(MediaEntry.fromUri(uri))
            }
            C.CONTENT_TYPE_HLS -> {
                HlsMediaSource.Factory(dataSourceFactory)
                    .apply {
                        // WebVTT segments get their own adjuster instead of the shared one.
                        setExtractorFactory(SegmentExtractorFactory { segmentUri, format, captionFormats, adjuster, headers, input, playerId ->
                            SegmentExtractorFactory.DEFAULT.createExtractor(
                                segmentUri, format, captionFormats,
                                if (format.sampleMimeType == MimeTypes.TEXT_VTT) TimeOffsetAdjuster(Long.MAX_VALUE) else adjuster,
                                headers, input, playerId
                            )
                        })
                    }
                    .createMediaSource(MediaEntry.fromUri(uri))
            }
            C.CONTENT_TYPE_OTHER -> {
                ProgressiveSource
                    .Factory(dataSourceFactory)
                    .createMediaSource(MediaEntry.fromUri(uri))
            }
            else ->
                throw IllegalStateException("Unsupported type: $type")
        }
    }

    /**
     * Each call cancels the previous job, so at most one loop runs; with a null scope, nothing is
     * reported. Unless the call is immediate or forceEnd, the loop waits 30 s. It ends by calling
     * itself with defaults, which repeats every 30 s until reset or another call cancels it.
     */
    private fun scheduleReport(immediate: Boolean = false, forceEnd: Boolean = false) {
        reportJob?.cancel()
        reportJob = scope?.launch {
            if (!immediate && !forceEnd) delay(30_000L)

            if (player.isLoading || forceEnd || (player.isPlaying && player.playWhenReady)) {
                val item = player.videoFormat
                // The label comes from the video format id, then from the matching HLS variant's
                // format id, and otherwise is empty.
                val deviceName = item?.id ?: player.currentManifest?.let {
                    findLabel(it)
                } ?: ""

                val rawUrl = player.currentManifest?.let {
                    findUrl(it)
                } ?: ""
                // The id is the media playlist's last path segment up to its first dot, so
                // ".../chunk_720.m3u8" gives "chunk_720". An empty or segment-less URL falls back
                // to the video format id.
                val broadcastId = Uri.parse(rawUrl).lastPathSegment?.split(".")?.firstOrNull()
                    ?: player.videoFormat?.id
                    ?: ""

                // Video and audio codecs are joined with a comma, e.g. "avc1.64001f,mp4a.40.2".
                var qualities = player.videoFormat?.codecs ?: ""
                player.audioFormat?.let { qualities = "$qualities,${it.codecs}" }
                val bitrate = player.videoFormat?.bitrate ?: 0
                val size = if (player.videoFormat != null) {
                    "${player.videoFormat?.width}x${player.videoFormat?.height}"
                } else {
                    ""
                }
                // Reading and zeroing the count together means each stall is reported once.
                val stalls = rebufferCount.getAndSet(0)
                val rebufferSec = elapsedSeconds(stalls)
                sessionStarted = true

                // For live or dynamic items, viewing time is the seconds spent playing according
                // to the stats module. Otherwise, it is the playback position in seconds.
                listeners.forEach { listener ->
                    val viewingTime = if (isMuted()) {
                        // Merges the finished and the ongoing session statistics.
                        (statsModule?.let { module ->
                            module.combinedPlaybackStats.getPlaybackStateDurationMs(PlaybackStats.PLAYBACK_STATE_PLAYING)
                        } ?: 0L) / 1_000
                    } else {
                        player.currentPosition / 1_000
                    }
                    listener.sendStatistics(
                        sessionId.get(),
                        broadcastId,
                        currentUrl,
                        deviceName,
                        qualities,
                        size,
                        bitrate,
                        stalls,
                        rebufferSec,
                        viewingTime,
                        rawUrl
                    )
                }
            } else {
                // When the engine is neither loading nor playing, nothing is sent and the idle
                // period is counted as one stall starting now.
                rebufferCount.set(1)
                segmentStartMs.set(System.currentTimeMillis())
                accumulatedMs.set(0)
            }

            scheduleReport()
        }
    }

    /**
     * An open stall (pending after an error, or still buffering) is added up to now and restarted
     * at now, so the next report counts the rest. Otherwise the stretch and count are cleared.
     * Milliseconds are floored to seconds, but any stall counts at least 1: 2500 ms gives 2, and
     * 400 ms with one stall gives 1.
     */
    private fun elapsedSeconds(stalls: Int): Int {
        if (pendingReset || player.playbackState == Player.STATE_BUFFERING) {
            pendingReset = false
            val started = segmentStartMs.get()
            if (started != 0L) accumulatedMs.addAndGet(System.currentTimeMillis() - started)
            segmentStartMs.set(System.currentTimeMillis())
        } else {
            segmentStartMs.set(0)
            rebufferCount.set(0)
        }
        val realSeconds = (accumulatedMs.getAndSet(0) / 1_000).toInt()
        return if (realSeconds == 0 && stalls > 0) 1 else realSeconds
    }

    /**
     * Only HLS manifests are searched. The result is the format id of the variant whose URL equals
     * the current media playlist's base URI, or null when none matches.
     */
    private fun findLabel(group: Any?): String? {
        if (group !is StreamManifest) return null
        val uri = Uri.parse(group.mediaPlaylist.baseUri)
        val format =
            group.multivariantPlaylist.variants.find { uri == it.url }
                ?.format
        return format?.id
    }

    /**
     * For non-HLS content, the raw URL in the report is empty.
     */
    private fun findUrl(group: Any?): String? =
        if (group is StreamManifest) group.mediaPlaylist.baseUri else null
}
