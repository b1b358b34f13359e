/*
 * Flattens a source iterator into one lazy sequence. Each source element is mapped to an
 * ElementStream, and that stream's iterator is drained before the next element is mapped.
 * computeNext fills the inherited nextElement and hasNextElement look-ahead slots. Each stream is
 * closed before the next mapping is made, and again when the source runs out.
 */
package o;

import java.util.Iterator;

public final class FlatMapIterator<T, R> extends LookaheadIterator<R> {
    /**
     * The stream being drained, kept so it can be closed; it is null before the first mapping and
     * after each close.
     */
    private ElementStream<? extends R> currentFrame;
    private Iterator<? extends R> currentIterator;
    private final MappingFunction<? super T, ? extends ElementStream<? extends R>> mapper;
    private final Iterator<? extends T> sourceIterator;

    public FlatMapIterator(Iterator<? extends T> it, MappingFunction<? super T, ? extends ElementStream<? extends R>> mapper) {
        this.sourceIterator = it;
        this.mapper = mapper;
    }

    @Override
    public final void computeNext() {
        // Fast path: while the current stream still has elements, the code after the loop takes
        // the next one without touching the source.
        Iterator<? extends R> it = this.currentIterator;
        if (it == null || !it.hasNext()) {
            while (this.sourceIterator.hasNext()) {
                it = this.currentIterator;
                if (it == null || !it.hasNext()) {
                    // The previous inner stream is exhausted: close it and map the next source element.
                    ElementStream<? extends R> previousFrame = this.currentFrame;
                    if (previousFrame != null) {
                        previousFrame.close();
                        this.currentFrame = null;
                    }
                    ElementStream<? extends R> nextFrame = this.mapper.apply(this.sourceIterator.next());
                    // A null mapping leaves currentFrame null and keeps the exhausted iterator, so
                    // the loop moves on to the next source element; an empty stream is skipped the
                    // same way.
                    if (nextFrame != null) {
                        this.currentIterator = nextFrame.iterator;
                        this.currentFrame = nextFrame;
                    }
                }
                it = this.currentIterator;
                if (it != null && it.hasNext()) {
                    this.nextElement = this.currentIterator.next();
                    this.hasNextElement = true;
                    return;
                }
            }
            // The source is exhausted and no element was found, so the sequence ends and the last
            // open stream is closed.
            this.hasNextElement = false;
            ElementStream<? extends R> lastFrame = this.currentFrame;
            if (lastFrame != null) {
                lastFrame.close();
                this.currentFrame = null;
            }
            return;
        }
        this.nextElement = this.currentIterator.next();
        this.hasNextElement = true;
    }
}
