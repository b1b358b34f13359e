package o;

import java.io.IOException;

/**
 * A StreamInput wrapper that passes every call straight to the input given at construction, adding
 * no buffering, checks or state of its own. Reads, skips and peeks therefore move the delegate's
 * read and peek positions, and the position, peek position and length are whatever the delegate
 * reports. Most methods are final; only the three getters can be overridden, so a subclass can
 * adjust the reported positions or length but not the reading itself.
 */
public class ForwardingInput implements StreamInput {
    /**
     * The wrapper keeps no position of its own, so any other holder of this delegate sees the same
     * progress.
     */
    private final StreamInput delegate;

    public ForwardingInput(StreamInput input) {
        this.delegate = input;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        return this.delegate.read(buffer, offset, length);
    }

    @Override
    public final boolean readFully(byte[] buffer, int offset, int length, boolean allowEndOfInput) throws IOException {
        // allowEndOfInput is passed through unchanged, so whether end of input returns false or
        // throws is decided by the delegate.
        return this.delegate.readFully(buffer, offset, length, allowEndOfInput);
    }

    @Override
    public final void readFully(byte[] buffer, int offset, int length) throws IOException {
        this.delegate.readFully(buffer, offset, length);
    }

    @Override
    public final int skip(int length) throws IOException {
        return this.delegate.skip(length);
    }

    @Override
    public final void skipFully(int length) throws IOException {
        this.delegate.skipFully(length);
    }

    @Override
    public final int peek(byte[] buffer, int offset, int length) throws IOException {
        return this.delegate.peek(buffer, offset, length);
    }

    @Override
    public final boolean peekFully(byte[] buffer, int offset, int length, boolean allowEndOfInput) throws IOException {
        return this.delegate.peekFully(buffer, offset, length, allowEndOfInput);
    }

    @Override
    public final void peekFully(byte[] buffer, int offset, int length) throws IOException {
        this.delegate.peekFully(buffer, offset, length);
    }

    @Override
    public final boolean advancePeekPosition(int length, boolean allowEndOfInput) throws IOException {
        return this.delegate.advancePeekPosition(length, allowEndOfInput);
    }

    @Override
    public final void advancePeekPosition(int length) throws IOException {
        this.delegate.advancePeekPosition(length);
    }

    @Override
    public final void resetPeekPosition() {
        // The delegate's peek position returns to its read position, and the wrapper has no state
        // of its own to reset.
        this.delegate.resetPeekPosition();
    }

    @Override
    public long getPeekPosition() {
        return this.delegate.getPeekPosition();
    }

    @Override
    public long getPosition() {
        return this.delegate.getPosition();
    }

    @Override
    public long getLength() {
        return this.delegate.getLength();
    }
}
