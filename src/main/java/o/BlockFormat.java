package o;

/** The format of a stream of fixed-size blocks: the size of a block and the sample rate. */
public final class BlockFormat {
    public final int blockSize;
    public final int sampleRate;

    public BlockFormat(int blockSize, int sampleRate) {
        this.blockSize = blockSize;
        this.sampleRate = sampleRate;
    }
}
