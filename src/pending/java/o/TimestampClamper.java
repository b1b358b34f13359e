package o;

public final class TimestampClamper implements SeekSupport.TimestampConverter {
    public final StreamMetadata source;

    public TimestampClamper(StreamMetadata metadata) {
        this.source = metadata;
    }

    // Scales a microsecond time by the rate and clamps it to [0, totalSamples - 1]
    @Override
    public final long convert(long value) {
        // Multiplying before dividing keeps precision. For example, 500000 µs at a rate of 44100
        // maps to sample 22050.
        return ValueUtils.clamp(value * this.source.sampleRate / 1000000L, 0L, this.source.totalSamples - 1L);
    }
}
