package o;

import java.io.Closeable;
import java.util.Iterator;

/** A stream of elements read through its iterator; close runs the optional close action once. */
public class ElementStream<T> implements Closeable {
    public final Iterator<? extends T> iterator;
    private Runnable closeAction;

    public ElementStream(Iterator<? extends T> iterator, Runnable closeAction) {
        this.iterator = iterator;
        this.closeAction = closeAction;
    }

    @Override
    public void close() {
        Runnable action = closeAction;
        closeAction = null;
        if (action != null) {
            action.run();
        }
    }
}
