/*
 * Runs a fixed list of media3 AudioProcessors as a pipeline, where each active stage's output is
 * the next stage's input. flush() builds the active list and the per-stage output buffers, so it
 * has to run before queueInput or getOutput can move any data. queueInput repeats passes over the
 * stages until nothing is consumed or produced. getOutput returns the last stage's output and
 * pushes an empty buffer through when that output is drained. equals compares processors by
 * identity and in order, while hashCode uses the list's own hash.
 */
package app;

import androidx.media3.common.audio.AudioProcessor;

import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class AudioProcessorChain {
    /**
     * Holds only the processors that reported isActive() at the last flush, in their original
     * order; index i here matches outputBuffers[i].
     */
    public final List<AudioProcessor> activeProcessors;
    public final ImmutableList<AudioProcessor> audioProcessors;
    public boolean ended;
    public AudioProcessor.AudioFormat inputFormat;
    /**
     * outputBuffers[i] is the most recent output of active stage i, so its length always equals
     * the active count after a flush and is zero before the first flush.
     */
    public ByteBuffer[] outputBuffers;
    public AudioProcessor.AudioFormat outputFormat;

    public AudioProcessorChain(ImmutableList<AudioProcessor> immutableList) {
        this.audioProcessors = immutableList;
        this.activeProcessors = new ArrayList<>();
        this.outputBuffers = new ByteBuffer[0];
        this.inputFormat = AudioProcessor.AudioFormat.NOT_SET;
        this.outputFormat = AudioProcessor.AudioFormat.NOT_SET;
        this.ended = false;
    }

    public final void flush() {
        // Rebuilds the active list, keeping only processors whose isActive() is
        // true after flush() has been called on them.
        this.activeProcessors.clear();
        this.inputFormat = this.outputFormat;
        this.ended = false;
        for (int i = 0; i < this.audioProcessors.size(); i++) {
            AudioProcessor audioProcessor = this.audioProcessors.get(i);
            audioProcessor.flush();
            if (audioProcessor.isActive()) {
                this.activeProcessors.add(audioProcessor);
            }
        }
        this.outputBuffers = new ByteBuffer[this.activeProcessors.size()];
        // Fills each slot from getOutput() so that queueInput's hasRemaining() checks never hit a
        // null entry.
        for (int i2 = 0; i2 <= this.outputBuffers.length - 1; i2++) {
            this.outputBuffers[i2] = this.activeProcessors.get(i2).getOutput();
        }
    }

    public final ByteBuffer getOutput() {
        if (!this.activeProcessors.isEmpty()) {
            ByteBuffer byteBuffer = this.outputBuffers[this.outputBuffers.length - 1];
            if (byteBuffer.hasRemaining()) {
                return byteBuffer;
            }
            // When the last stage has nothing left, an empty pass lets the stages release output
            // they are still holding without any new input.
            queueInput(AudioProcessor.EMPTY_BUFFER);
            return this.outputBuffers[this.outputBuffers.length - 1];
        }
        return AudioProcessor.EMPTY_BUFFER;
    }

    public final boolean isEnded() {
        // True only once ended is set, the last processor's isEnded() is true and its
        // output is drained.
        return this.ended && this.activeProcessors.get(this.outputBuffers.length - 1).isEnded() && !this.outputBuffers[this.outputBuffers.length - 1].hasRemaining();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioProcessorChain)) {
            return false;
        }
        AudioProcessorChain audioProcessorChain = (AudioProcessorChain) obj;
        if (this.audioProcessors.size() != audioProcessorChain.audioProcessors.size()) {
            return false;
        }
        for (int i = 0; i < this.audioProcessors.size(); i++) {
            if (this.audioProcessors.get(i) != audioProcessorChain.audioProcessors.get(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.audioProcessors.hashCode();
    }

    // Passes input through the chain until no processor consumes or produces more data.
    public final void queueInput(ByteBuffer byteBuffer) {
        boolean priority;
        do {
            priority = false;
            int i = 0;
            // Each pass goes through the stages in order, and a stage is fed only after its own
            // earlier output has been fully consumed downstream.
            while (i <= this.outputBuffers.length - 1) {
                if (!this.outputBuffers[i].hasRemaining()) {
                    ByteBuffer byteBuffer2;
                    AudioProcessor audioProcessor = this.activeProcessors.get(i);
                    // When isEnded() is true this stage takes no input, and the next
                    // stage, if there is one, gets queueEndOfStream().
                    if (audioProcessor.isEnded()) {
                        if (!this.outputBuffers[i].hasRemaining()) {
                            if (i < this.outputBuffers.length - 1) {
                                this.activeProcessors.get(i + 1).queueEndOfStream();
                            }
                        }
                    } else {
                        // Stage 0 reads the caller's buffer, or EMPTY_BUFFER once that buffer is
                        // drained; every later stage reads the output of the stage before it.
                        if (i > 0) {
                            byteBuffer2 = this.outputBuffers[i - 1];
                        } else if (byteBuffer.hasRemaining()) {
                            byteBuffer2 = byteBuffer;
                        } else {
                            byteBuffer2 = AudioProcessor.EMPTY_BUFFER;
                        }
                        // Recording the remaining bytes shows whether the stage consumed anything:
                        // with 4096 remaining and 1024 taken, 4096 - 3072 = 1024 > 0, so another
                        // pass runs.
                        long remaining = byteBuffer2.remaining();
                        audioProcessor.queueInput(byteBuffer2);
                        this.outputBuffers[i] = audioProcessor.getOutput();
                        // The non-short-circuit | keeps priority true once any stage in this pass
                        // has consumed input or produced output.
                        priority = (remaining - byteBuffer2.remaining() > 0 || this.outputBuffers[i].hasRemaining()) | priority;
                    }
                }
                i++;
            }
        } while (priority);
    }
}
