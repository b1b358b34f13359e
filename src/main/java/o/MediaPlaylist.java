package o;

import androidx.media3.common.StreamKey;
import androidx.media3.exoplayer.hls.playlist.HlsPlaylist;
import com.google.common.collect.Iterables;
import android.net.Uri;

import androidx.media3.common.DrmInitData;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

/**
 * Represents a media playlist.
 */
public final class MediaPlaylist extends HlsPlaylist {

    /**
     * The playlist type.
     */
    public final int playlistType;
    /**
     * Server control attributes.
     */
    public final ServerControl serverControl;
    /**
     * The start offset, limited to the playlist duration.
     */
    public final long startOffsetUs;
    /**
     * Whether the start offset was given as a non-negative value.
     */
    public final boolean isStartOffsetPrecise;
    /**
     * The duration, measured to the end of the last part or segment.
     */
    public final long durationUs;
    /**
     * The version number.
     */
    public final int version;
    /**
     * The target duration.
     */
    public final long targetDurationUs;
    /**
     * The target part duration.
     */
    public final long partTargetDurationUs;
    /**
     * The first media sequence number.
     */
    public final long mediaSequence;
    /**
     * The initial discontinuity sequence number.
     */
    public final int discontinuitySequence;
    /**
     * The start time.
     */
    public final long startTimeUs;
    /**
     * Stored as passed; startTimeUs is stored separately and is not checked against this flag.
     */
    public final boolean hasProgramDateTime;
    public final boolean hasDiscontinuitySequence;
    public final boolean hasEndTag;
    /**
     * The segments in the playlist.
     */
    public final java.util.List<Segment> segments;
    /**
     * The trailing parts of the playlist.
     */
    public final java.util.List<Part> trailingParts;
    /**
     * Set from the hasPrefetchSegments argument; it is not derived from hasEndTag or playlistType.
     */
    public final boolean isLive;
    /**
     * The {@link DrmInitData} corresponding to the playlist's contents.
     */
    public final DrmInitData drmInitData;
    /**
     * The rendition reports, keyed by URI.
     */
    public final Map<Uri, RenditionInfo> renditionReports;

    /**
     * Copies segments, trailingParts and renditionReports into Guava immutable collections, so
     * later changes to the caller's collections are not seen here. Guava's copyOf rejects null, so
     * none of these may be null or hold null entries or keys.
     */
    public MediaPlaylist(
            int playlistType,
            String baseUri,
            java.util.List<String> tags,
            long startOffsetUs,
            boolean hasProgramDateTime,
            long startTimeUs,
            boolean hasDiscontinuitySequence,
            int discontinuitySequence,
            long mediaSequence,
            int version,
            long targetDurationUs,
            long partTargetDurationUs,
            boolean hasIndependentSegments,
            boolean hasEndTag,
            boolean hasPrefetchSegments,
            DrmInitData drmInitData,
            java.util.List<Segment> segments,
            java.util.List<Part> trailingParts,
            ServerControl serverControl,
            Map<Uri, RenditionInfo> renditionReports) {
        super(baseUri, tags, hasIndependentSegments);
        this.playlistType = playlistType;
        this.version = version;
        this.startTimeUs = startTimeUs;
        this.hasProgramDateTime = hasProgramDateTime;
        this.hasDiscontinuitySequence = hasDiscontinuitySequence;
        this.discontinuitySequence = discontinuitySequence;
        this.targetDurationUs = targetDurationUs;
        this.mediaSequence = mediaSequence;
        this.partTargetDurationUs = partTargetDurationUs;
        this.hasEndTag = hasEndTag;
        this.isLive = hasPrefetchSegments;
        this.drmInitData = drmInitData;
        // The copies are made before durationUs is computed, but the duration reads the argument
        // lists, which hold the same elements.
        this.segments = ImmutableList.copyOf(segments);
        this.trailingParts = ImmutableList.copyOf(trailingParts);
        this.renditionReports = ImmutableMap.copyOf(renditionReports);
        // Trailing parts are checked first, so when any exist the duration ends at the last
        // trailing part rather than at the last segment.
        if (!trailingParts.isEmpty()) {
            Part part = (Part) Iterables.getLast(trailingParts);
            // For example, a last part starting at 10_000_000 with duration 2_000_000 gives a
            // durationUs of 12_000_000.
            this.durationUs = part.relativeStartUs + part.durationUs;
        } else if (!segments.isEmpty()) {
            Segment segment = (Segment) Iterables.getLast(segments);
            this.durationUs = segment.relativeStartUs + segment.durationUs;
        } else {
            // With no segments and no trailing parts the duration is zero, so any real start
            // offset is clamped to 0 below.
            this.durationUs = 0;
        }
        // The value Long.MIN_VALUE + 1 passes through unchanged as a sentinel. Other values are
        // clamped into [0, durationUs]. With a durationUs of 30_000_000, an offset of 45_000_000
        // gives 30_000_000, an offset of -10_000_000 counts back from the end to 20_000_000, and
        // -40_000_000 gives 0.
        this.startOffsetUs =
                startOffsetUs == -9223372036854775807L
                        ? -9223372036854775807L
                        : (startOffsetUs >= 0)
                        ? Math.min(this.durationUs, startOffsetUs)
                        : Math.max(0, this.durationUs + startOffsetUs);
        // Uses the argument, not the clamped value, so a clamped non-negative offset still counts
        // as precise. The sentinel is negative, so for it this is false.
        this.isStartOffsetPrecise = startOffsetUs >= 0;
        this.serverControl = serverControl;
    }

    /**
     * Ignores the list argument and always returns this same instance.
     */
    @Override
    public final HlsPlaylist copy(java.util.List<StreamKey> list) {
        // The playlist is returned unchanged.
        return this;
    }

    /**
     * Server control attributes.
     */
    public static final class ServerControl {

        /**
         * The skip boundary for delta updates of the playlist.
         */
        public final long skipUntilUs;
        /**
         * Whether delta updates of date ranges can skip removed date ranges in addition to segments.
         */
        public final boolean canSkipDateRanges;
        /**
         * The "hold back" value.
         */
        public final long holdBackUs;
        /**
         * The "part hold back" value.
         */
        public final long partHoldBackUs;
        /**
         * Whether blocking reload is supported.
         */
        public final boolean canBlockReload;

        /**
         * Stores the values as given, with no range checks.
         */
        public ServerControl(
                long skipUntilUs,
                boolean canSkipDateRanges,
                long holdBackUs,
                long partHoldBackUs,
                boolean canBlockReload) {
            this.skipUntilUs = skipUntilUs;
            this.canSkipDateRanges = canSkipDateRanges;
            this.holdBackUs = holdBackUs;
            this.partHoldBackUs = partHoldBackUs;
            this.canBlockReload = canBlockReload;
        }
    }

    /**
     * A rendition report.
     */
    public static final class RenditionInfo {
        /**
         * The constructor takes lastPartIndex before lastMediaSequence, which is the reverse of
         * the order in which the fields are declared.
         */
        public final int lastMediaSequence;
        /**
         * The rendition URI.
         */
        public final Uri uri;
        /**
         * The last part index.
         */
        public final long lastPartIndex;

        /**
         * Argument order is uri, lastPartIndex, lastMediaSequence. Swapping the last two compiles
         * only when the long value also fits an int, so check call sites carefully.
         */
        public RenditionInfo(Uri uri, long lastPartIndex, int lastMediaSequence) {
            this.uri = uri;
            this.lastPartIndex = lastPartIndex;
            this.lastMediaSequence = lastMediaSequence;
        }
    }

    /**
     * A media segment.
     */
    public static final class Segment extends SegmentBase {

        /**
         * The title of the Segment.
         */
        public final String title;
        /**
         * Any parts belonging to the Segment.
         */
        public final java.util.List<Part> parts;

        /**
         * Constructs an instance without title, parts or initialization segment.
         */
        public Segment(
                String url,
                long byteRangeOffset,
                long byteRangeLength,
                String fullSegmentEncryptionKeyUri,
                String encryptionIv) {
            // Defaults are an empty title, zero duration, relative discontinuity -1, no parts and
            // no initialization segment. The start time is Long.MIN_VALUE + 1, so compareTo orders
            // such a segment before any other start time except Long.MIN_VALUE.
            this(
                    url,
                    /* initializationSegment= */ null,
                    "",
                    /* segmentDurationUs= */ 0,
                    /* relativeDiscontinuitySequence= */ -1,
                    /* relativeStartTimeUs= */ -9223372036854775807L,
                    /* drmInitData= */ null,
                    fullSegmentEncryptionKeyUri,
                    encryptionIv,
                    byteRangeOffset,
                    byteRangeLength,
                    /* hasGapTag= */ false,
                    ImmutableList.of());
        }

        /**
         * Constructs an instance.
         *
         * @param url See {@link #url}.
         * @param initializationSegment See {@link #parent}.
         * @param title See {@link #title}.
         * @param segmentDurationUs See {@link #durationUs}.
         * @param relativeDiscontinuitySequence See {@link #relativeDiscontinuitySequence}.
         * @param relativeStartTimeUs See {@link #relativeStartUs}.
         * @param drmInitData See {@link #drmInitData}.
         * @param fullSegmentEncryptionKeyUri See {@link #fullSegmentEncryptionKeyUri}.
         * @param encryptionIV See {@link #encryptionIv}.
         * @param byteRangeOffset See {@link #byteRangeOffset}.
         * @param byteRangeLength See {@link #byteRangeLength}.
         * @param hasGapTag See {@link #hasGapTag}.
         * @param parts See {@link #parts}.
         */
        public Segment(
                String url,
                Segment initializationSegment,
                String title,
                long segmentDurationUs,
                int relativeDiscontinuitySequence,
                long relativeStartTimeUs,
                DrmInitData drmInitData,
                String fullSegmentEncryptionKeyUri,
                String encryptionIV,
                long byteRangeOffset,
                long byteRangeLength,
                boolean hasGapTag,
                java.util.List<Part> parts) {
            super(
                    url,
                    initializationSegment,
                    segmentDurationUs,
                    relativeDiscontinuitySequence,
                    relativeStartTimeUs,
                    drmInitData,
                    fullSegmentEncryptionKeyUri,
                    encryptionIV,
                    byteRangeOffset,
                    byteRangeLength,
                    hasGapTag);
            this.title = title;
            // The parts are copied, so the list must be non-null and free of null elements.
            this.parts = ImmutableList.copyOf(parts);
        }
    }

    /**
     * A media part.
     */
    public static final class Part extends SegmentBase {

        /**
         * Whether the part is independent.
         */
        public final boolean isIndependent;
        /**
         * Whether the part is a GAP.
         */
        public final boolean isGap;

        /**
         * Constructs an instance.
         *
         * @param url See {@link #url}.
         * @param initializationSegment See {@link #parent}.
         * @param durationUs See {@link #durationUs}.
         * @param relativeDiscontinuitySequence See {@link #relativeDiscontinuitySequence}.
         * @param relativeStartTimeUs See {@link #relativeStartUs}.
         * @param drmInitData See {@link #drmInitData}.
         * @param fullSegmentEncryptionKeyUri See {@link #fullSegmentEncryptionKeyUri}.
         * @param encryptionIV See {@link #encryptionIv}.
         * @param byteRangeOffset See {@link #byteRangeOffset}.
         * @param byteRangeLength See {@link #byteRangeLength}.
         * @param hasGapTag See {@link #hasGapTag}.
         * @param isIndependent See {@link #isIndependent}.
         * @param isGap See {@link #isGap}.
         */
        public Part(
                String url,
                Segment initializationSegment,
                long durationUs,
                int relativeDiscontinuitySequence,
                long relativeStartTimeUs,
                DrmInitData drmInitData,
                String fullSegmentEncryptionKeyUri,
                String encryptionIV,
                long byteRangeOffset,
                long byteRangeLength,
                boolean hasGapTag,
                boolean isIndependent,
                boolean isGap) {
            super(
                    url,
                    initializationSegment,
                    durationUs,
                    relativeDiscontinuitySequence,
                    relativeStartTimeUs,
                    drmInitData,
                    fullSegmentEncryptionKeyUri,
                    encryptionIV,
                    byteRangeOffset,
                    byteRangeLength,
                    hasGapTag);
            // isGap is stored independently of the inherited hasGapTag, and the two flags can
            // differ.
            this.isIndependent = isIndependent;
            this.isGap = isGap;
        }
    }

    /**
     * A base class for a media segment and media parts.
     */
    public static class SegmentBase implements Comparable<java.lang.Long> {

        /**
         * The url of the segment.
         */
        public final String url;
        /**
         * The initialization segment, or {@code null}.
         */
        public final Segment parent;
        /**
         * The start offset relative to the start of the playlist.
         */
        public final long relativeStartUs;
        /**
         * The relative discontinuity sequence number.
         */
        public final int relativeDiscontinuitySequence;

        /**
         * The duration of the segment.
         */
        public final long durationUs;

        /**
         * The {@link DrmInitData} associated with the segment.
         */
        public final DrmInitData drmInitData;

        /**
         * The URI of the full segment key.
         */
        public final String fullSegmentEncryptionKeyUri;
        /** The encryption IV, or {@code null}. */
        public final String encryptionIv;

        /**
         * The byte range offset.
         */
        public final long byteRangeOffset;

        /**
         * The byte range length.
         */
        public final long byteRangeLength;

        /**
         * Set only through the constructor; a Part also carries its own isGap flag.
         */
        public final boolean hasGapTag;

        /**
         * The constructor is private, so only classes nested in MediaPlaylist, such as Segment and
         * Part, can extend this class.
         */
        private SegmentBase(
                String url,
                Segment parent,
                long durationUs,
                int relativeDiscontinuitySequence,
                long relativeStartTimeUs,
                DrmInitData drmInitData,
                String fullSegmentEncryptionKeyUri,
                String encryptionIv,
                long byteRangeOffset,
                long byteRangeLength,
                boolean hasGapTag) {
            this.url = url;
            this.parent = parent;
            this.relativeStartUs = relativeStartTimeUs;
            this.relativeDiscontinuitySequence = relativeDiscontinuitySequence;
            this.durationUs = durationUs;
            this.drmInitData = drmInitData;
            this.fullSegmentEncryptionKeyUri = fullSegmentEncryptionKeyUri;
            this.encryptionIv = encryptionIv;
            this.byteRangeOffset = byteRangeOffset;
            this.byteRangeLength = byteRangeLength;
            this.hasGapTag = hasGapTag;
        }

        /**
         * Compares this item's start time with a plain Long key. Search helpers such as
         * Collections.binarySearch can use this on a list sorted by relativeStartUs. Explicit
         * comparisons avoid the overflow that subtracting the sentinel from a positive time would
         * cause. A null key throws NullPointerException on unboxing.
         */
        @Override
        public int compareTo(java.lang.Long relativeStartTimeUs) {
            return this.relativeStartUs > relativeStartTimeUs
                    ? 1
                    : (this.relativeStartUs < relativeStartTimeUs ? -1 : 0);
        }
    }
}
