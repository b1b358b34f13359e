package o;

import com.google.common.util.concurrent.ListenableFuture;
import java.io.Closeable;

/** A child resource: its completion as a future, and close to release it. */
public interface ChildResource extends Closeable {
    ListenableFuture<Object> completion();

    @Override
    void close();
}
