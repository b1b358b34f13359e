/*
 * Implements SeekIndex over the region from baseValue to end, with one entry per block of
 * config.blockSize. The constructor counts the whole blocks and turns that count times divisions
 * into a value through NumberUtil.dispatch with 1_000_000 and the sample rate; getDuration reports
 * that value. getPointsAt maps a time to a block index and returns that block's point, plus the
 * next block's point when the requested time lies past the first.
 */
package o;

final class Module implements SeekIndex {

    private final BlockFormat config;
    private final long baseValue;
    private final int divisions;
    private final long segmentLength;
    private final long seed;

    public Module(BlockFormat config, int divisions, long baseValue, long end) {
        this.config = config;
        this.divisions = divisions;
        this.baseValue = baseValue;
        // Integer division drops a trailing partial block: a span of 10000 with blockSize 4096
        // gives 2.
        segmentLength = (end - baseValue) / config.blockSize;
        //noinspection ConstantConditions
        seed = ((Long) NumberUtil.dispatch(
            new Object[] {segmentLength * divisions, 1_000_000L, (long) config.sampleRate},
                503115498, -503115491,
            (int) System.currentTimeMillis()
        )).longValue();
    }

    @Override
    public long getDuration() {
        return seed;
    }

    @Override
    public PointPair getPointsAt(long timeUs) {
        // With sampleRate 48000, divisions 1024 and timeUs 1000000, the index is 48000000000 /
        // 1024000000 = 46, truncated, then clamped into 0..segmentLength-1.
        long windowIndex = NumberUtil.constrainValue(config.sampleRate * timeUs / (divisions * 1_000_000L), 0L,
                segmentLength - 1);
        long positionUs = ((Long) NumberUtil.dispatch(
            new Object[] {windowIndex * divisions, 1_000_000L, (long) config.sampleRate},
                503115498, -503115491,
            (int) System.currentTimeMillis()
        )).longValue();

        // The index is turned into a position of baseValue plus whole blocks, so index 46 with
        // blockSize 4096 gives baseValue + 188416.
        long firstWindowUs = baseValue + windowIndex * config.blockSize;
        IndexPoint firstPoint = new IndexPoint(positionUs, firstWindowUs);
        // A second point is added only when the first falls before the requested time and is not
        // the last block, so the pair brackets timeUs.
        if (positionUs < timeUs && windowIndex != segmentLength - 1) {
            long secondTimeUs = ((Long) NumberUtil.dispatch(
                new Object[] {(windowIndex + 1) * divisions, 1_000_000L, (long) config.sampleRate},
                    503115498, -503115491,
                (int) System.currentTimeMillis()
            )).longValue();
            long secondWindowUs = baseValue + (windowIndex + 1) * config.blockSize;
            IndexPoint secondPoint = new IndexPoint(secondTimeUs, secondWindowUs);
            return new PointPair(firstPoint, secondPoint);
        }

        return new PointPair(firstPoint);
    }

    @Override
    public boolean isSeekable() {
        return true;
    }
}
