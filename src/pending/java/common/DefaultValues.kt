package common

/**
 * One shared instance: every read of readEnabledApplications returns this same object.
 */
private val contentBlock = ContentBlock(0.5f, 0.5f, 0.5f, 0.5f)

internal val ContentBlock.Companion.readEnabledApplications get() = contentBlock

/**
 * Float carries a hundredth of the Int weight, and the last two keys a tenth; keys not listed have
 * no entry.
 */
private val sessionWeights = mapOf<SessionKey<*, *>, Float>(
    Int.sessionKey to 1f,
    PixelSize.sessionKey to 1f,
    OffsetMath.sessionKey to 1f,
    Float.sessionKey to .01f,
    ContentBlock.sessionKey to .5f,
    DimensionSource.sessionKey to .5f,
    ConnectionHandle.sessionKey to .5f,
    VideoFrameFormat.sessionKey to .1f,
    BitUtils.sessionKey to .1f
)

internal val sessionData get() = sessionWeights

/**
 * Builds a new instance on each call.
 */
internal fun VideoFrameFormat.Companion.weight(): VideoFrameFormat = VideoFrameFormat(.1f)

// Two 0.5f values packed into the high and low 32 bits.
internal fun ConnectionHandle.Companion.id(): ConnectionHandle =
    ConnectionHandle((0.5f.toBits().toLong() shl 32) or (0.5f.toBits().toLong() and 0xffffffffL))

// Two 0.5f values packed into the high and low 32 bits.
internal fun DimensionSource.Companion.id(): DimensionSource =
    DimensionSource((0.5f.toBits().toLong() shl 32) or (0.5f.toBits().toLong() and 0xffffffffL))

// 1 and 1 packed into the high and low 32 bits.
internal val OffsetMath.Companion.id: OffsetMath get() = OffsetMath(4294967297L)

// 1 and 1 packed into the high and low 32 bits.
internal val PixelSize.Builder.id: PixelSize get() = PixelSize(4294967297L)

internal val Int.Companion.id: Int get() = 1
