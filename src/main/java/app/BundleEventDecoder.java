/*
 * Decodes timed cue samples through one reusable input buffer and a pool of two output buffers. A
 * caller dequeues the input buffer, fills it, queues it back, then dequeues an output buffer, so
 * the input state moves from 0 to 1 to 2 and back to 0. Calls made out of that order return null
 * or throw. Each payload is unmarshalled into a Parcel, and the Bundle read from it supplies a
 * list under key "c" that becomes the cues of a single-event track. Output buffers put themselves
 * back in the pool when released.
 */
package app;

import android.os.Bundle;
import android.os.Parcel;

import androidx.media3.common.text.Cue;
import androidx.media3.common.util.BundleCollectionUtil;
import androidx.media3.decoder.DecoderException;
import androidx.media3.extractor.text.CueDecoder;

import com.google.common.collect.ImmutableList;

import java.util.ArrayDeque;
import java.util.Deque;

public final class BundleEventDecoder implements BufferDecoder {
    /**
     * Free output buffers; addFirst and removeFirst make the pool last-in, first-out.
     */
    final Deque<EventOutputBuffer> outputBuffers = new ArrayDeque<>();
    private boolean released;
    private final SampleInputBuffer inputBuffer;
    private final CueDecoder payloadDecoder = new CueDecoder();
    // 0: input buffer available, 1: handed out to the caller, 2: queued for decoding
    private int inputBufferState;

    public BundleEventDecoder() {
        // Two buffers are created, which is the pool size that the check in release relies on.
        for (int i = 0; i < 2; i++) {
            this.outputBuffers.addFirst(new EventOutputBuffer() {
                @Override
                public final void release() {
                    BundleEventDecoder decoder = BundleEventDecoder.this;
                    // With both buffers already pooled, none is out with a caller, so a release
                    // here is an error.
                    if (decoder.outputBuffers.size() >= 2) {
                        throw new IllegalStateException();
                    }
                    // Guards against releasing the same buffer twice.
                    if (decoder.outputBuffers.contains(this)) {
                        throw new IllegalArgumentException();
                    }
                    // Cleared before returning to the pool so the next dequeue starts empty.
                    clear();
                    decoder.outputBuffers.addFirst(this);
                }
            });
        }
        this.inputBufferState = 0;
        this.inputBuffer = new SampleInputBuffer();
    }

    @Override
    public final Object dequeueOutputBuffer() throws DecoderException {
        if (this.released) {
            throw new IllegalStateException();
        }
        // A queued sample stays queued when no output buffer is free, so a later call after a
        // release can still decode it.
        if (this.inputBufferState != 2 || this.outputBuffers.isEmpty()) {
            return null;
        }
        EventOutputBuffer outputBuffer = this.outputBuffers.removeFirst();
        // Flag 4 is carried over to the output buffer without decoding the payload.
        if ((this.inputBuffer.flags & 4) == 4) {
            outputBuffer.flags |= 4;
        } else {
            SampleInputBuffer sampleInputBuffer = this.inputBuffer;
            long time = sampleInputBuffer.time;
            // The whole backing array is unmarshalled, not just a written range.
            byte[] array = sampleInputBuffer.data.array();
            Parcel obtain = Parcel.obtain();
            obtain.unmarshall(array, 0, array.length);
            // Unmarshalling leaves the read position at the end, so it must be rewound before the
            // Bundle can be read.
            obtain.setDataPosition(0);
            Bundle bundle = obtain.readBundle(Bundle.class.getClassLoader());
            // The Parcel is recycled only after the Bundle has been read out of it.
            obtain.recycle();
            // The sample time is both the buffer time and the track's only event time.
            outputBuffer.setContent(this.inputBuffer.time, new SingleEventTrack(time, BundleCollectionUtil.fromBundleList(Cue::fromBundle, bundle.getParcelableArrayList("c"))), 0L);
        }
        // Resetting to state 0 lets the caller dequeue the input buffer for the next sample.
        this.inputBuffer.clear();
        this.inputBufferState = 0;
        return outputBuffer;
    }

    @Override
    public final void flush() {
        if (this.released) {
            throw new IllegalStateException();
        }
        // Drops any handed-out or queued sample; output buffers already held by the caller are not
        // reclaimed.
        this.inputBuffer.clear();
        this.inputBufferState = 0;
    }

    @Override
    public final void queueInputBuffer(Object obj) throws DecoderException {
        SampleInputBuffer sampleInputBuffer = (SampleInputBuffer) obj;
        if (this.released) {
            throw new IllegalStateException();
        }
        // Only the buffer handed out by dequeueInputBuffer may be queued, and only once.
        if (this.inputBufferState != 1) {
            throw new IllegalStateException();
        }
        if (this.inputBuffer != sampleInputBuffer) {
            throw new IllegalArgumentException();
        }
        this.inputBufferState = 2;
    }

    @Override
    public final void release() {
        // Sets only the flag; after it, the dequeue, queue and flush methods throw.
        this.released = true;
    }

    @Override
    public final Object dequeueInputBuffer() throws DecoderException {
        if (this.released) {
            throw new IllegalStateException();
        }
        // Returns null while the buffer is with the caller or waiting to be decoded.
        if (this.inputBufferState != 0) {
            return null;
        }
        this.inputBufferState = 1;
        return this.inputBuffer;
    }

    @Override
    public final void setOutputStartTime(long time) {
    }

    /**
     * Track with one event whose cues stay visible from the event time onward.
     */
    static final class SingleEventTrack implements EventTrack {
        private final ImmutableList<Cue> items;
        private final long eventTime;

        @Override
        public final int getEventTimeCount() {
            return 1;
        }

        public SingleEventTrack(long eventTime, ImmutableList<Cue> items) {
            this.eventTime = eventTime;
            this.items = items;
        }

        @Override
        public final java.util.List<Cue> getItems(long time) {
            // With eventTime 1000, a call with time 999 returns an empty list and time 1000 or
            // later returns the cues.
            return time >= this.eventTime ? this.items : ImmutableList.of();
        }

        @Override
        public final long getEventTime(int index) {
            if (index != 0) {
                throw new IllegalArgumentException();
            }
            return this.eventTime;
        }

        @Override
        public final int getNextEventTimeIndex(long time) {
            // Index of the first event strictly after time: with eventTime 1000, time 999 gives 0
            // and time 1000 gives -1, meaning no later event.
            return this.eventTime > time ? 0 : -1;
        }
    }
}
