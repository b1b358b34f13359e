/*
 * Decodes timed text input into subtitle output using fixed pools of ten input buffers and two
 * output buffers. Callers take an input buffer with dequeueInputBuffer, fill it and return it
 * through queueInputBuffer, which files it in a time-ordered priority queue. dequeueOutputBuffer
 * then decodes each queued buffer whose time has reached the position from setPositionUs, calling
 * the subclass's decode, isOutputReady and createSubtitle in that order. flush returns all queued
 * and pending input to the pool and resets the position.
 */
package o;

import androidx.media3.decoder.DecoderException;
import androidx.media3.extractor.text.SubtitleDecoderException;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

abstract class BaseDecoder implements BufferDecoder {

    private final ArrayDeque<InputBuffer> availableInputBuffers = new ArrayDeque<>();
    final ArrayDeque<TextOutputBuffer> availableOutputBuffers;
    private final PriorityQueue<InputBuffer> queuedInputBuffers;
    private long sequenceCounter;
    private long positionUs;
    /**
     * This is the one buffer handed out but not yet queued, and while it is non-null
     * dequeueInputBuffer throws.
     */
    private InputBuffer pendingInput;

    public BaseDecoder() {
        for (int i = 0; i < 10; i++) {
            availableInputBuffers.add(new InputBuffer());
        }

        availableOutputBuffers = new ArrayDeque<>();
        for (int i = 0; i < 2; ++i) {
            availableOutputBuffers.add(new ReleasableOutputBuffer(new OutputBufferRecycler(this)));
        }

        queuedInputBuffers = new PriorityQueue<>();
    }

    @Override
    public void setPositionUs(long positionUs) {
        this.positionUs = positionUs;
    }

    protected abstract void decode(TextInputBuffer inputBuffer);

    protected abstract SubtitleContent createSubtitle();

    protected abstract boolean isOutputReady();

    public TextInputBuffer dequeueInputBuffer() throws SubtitleDecoderException {
        if (pendingInput != null) {
            throw new IllegalStateException();
        } else if (availableInputBuffers.isEmpty()) {
            return null;
        } else {
            pendingInput = availableInputBuffers.pollFirst();
            return pendingInput;
        }
    }

    public void queueInputBuffer(TextInputBuffer inputBuffer) throws SubtitleDecoderException {
        if (inputBuffer != pendingInput) {
            throw new IllegalArgumentException();
        } else {
            InputBuffer ip = (InputBuffer) inputBuffer;
            // A buffer with the top bit set goes straight back to the pool without being numbered
            // or decoded.
            if ((ip.flags & 0x80000000) == Integer.MIN_VALUE) {
                ip.clear();
                availableInputBuffers.add(ip);
            } else {
                // The sequence number breaks ties between equal timeUs values, so such buffers
                // keep their queuing order.
                ip.sequenceNumber = sequenceCounter++;
                queuedInputBuffers.add(ip);
            }

            pendingInput = null;
        }
    }

    public TextOutputBuffer dequeueOutputBuffer() throws SubtitleDecoderException {
        // Without a free output buffer nothing is decoded, and queued input waits for a later
        // call.
        if (availableOutputBuffers.isEmpty()) return null;
        // Only due buffers are drained; with positionUs 1000, a buffer at 500 is processed and one
        // at 1500 stays queued.
        while (!queuedInputBuffers.isEmpty() && NullChecks.castNonNull(queuedInputBuffers.peek()).timeUs <= positionUs) {
            InputBuffer ip = NullChecks.castNonNull(queuedInputBuffers.poll());
            // A buffer with flag 4 yields an output buffer carrying the same flag and no subtitle
            // content.
            if ((ip.flags & 4) == 4) {
                TextOutputBuffer finished = NullChecks.castNonNull(availableOutputBuffers.pollFirst());
                finished.flags |= 4;
                ip.clear();
                availableInputBuffers.add(ip);
                return finished;
            }

            decode(ip);
            // If the subclass has no output yet, the input is still recycled and the loop moves on
            // to the next due buffer.
            if (isOutputReady()) {
                SubtitleContent companion = createSubtitle();
                TextOutputBuffer finished = NullChecks.castNonNull(availableOutputBuffers.pollFirst());
                finished.setContent(ip.timeUs, companion, Long.MAX_VALUE);
                ip.clear();
                availableInputBuffers.add(ip);
                return finished;
            }

            ip.clear();
            availableInputBuffers.add(ip);
        }

        return null;
    }

    @Override
    public final void queueInput(Object input) throws DecoderException {
        queueInputBuffer((TextInputBuffer) input);
    }

    @Override
    public Object dequeueOutput() throws DecoderException {
        return dequeueOutputBuffer();
    }

    @Override
    public final Object dequeueInput() throws DecoderException {
        return dequeueInputBuffer();
    }

    @Override
    public void flush() {
        sequenceCounter = 0L;
        positionUs = 0L;

        // Only input buffers are reclaimed here, and output buffers held by callers are left
        // alone.
        while (!queuedInputBuffers.isEmpty()) {
            InputBuffer inputBuffer = NullChecks.castNonNull(queuedInputBuffers.poll());
            inputBuffer.clear();
            availableInputBuffers.add(inputBuffer);
        }

        if (pendingInput != null) {
            pendingInput.clear();
            availableInputBuffers.add(pendingInput);
            pendingInput = null;
        }
    }

    @Override
    public void release() {
    }

    protected final long getPositionUs() {
        return positionUs;
    }

    static final class InputBuffer extends TextInputBuffer implements Comparable {

        private long sequenceNumber;

        private InputBuffer() {
        }

        @Override
        public final int compareTo(Object o1) {
            InputBuffer ip = (InputBuffer) o1;
            // Buffers with flag 4 sort after all buffers without it, whatever their time, so they
            // reach the head of the queue last.
            if (((flags & 4) == 4) != ((ip.flags & 4) == 4)) {
                return (flags & 4) != 4 ? -1 : 1;
            } else {
                // Otherwise the earlier timeUs comes first, then the lower sequence number; two
                // buffers at 2000 numbered 3 and 5 order 3 before 5.
                long l = timeUs - ip.timeUs;
                if (l == 0L) {
                    l = sequenceNumber - ip.sequenceNumber;
                    if (l == 0L) {
                        return 0;
                    }
                }

                return l <= 0L ? -1 : 1;
            }
        }
    }

    static final class ReleasableOutputBuffer extends TextOutputBuffer {

        private OutputBufferBase.Owner<ReleasableOutputBuffer> owner;

        public ReleasableOutputBuffer(OutputBufferBase.Owner<ReleasableOutputBuffer> owner) {
            this.owner = owner;
        }

        @Override
        public final void release() {
            // Release goes to the owner given at construction, which the decoder's constructor
            // builds as an OutputBufferRecycler around itself.
            owner.releaseOutputBuffer(this);
        }
    }
}
