package o;

import com.google.common.util.concurrent.MoreExecutors;
import java.util.concurrent.Executor;

/** The executor that child callbacks run on: they are short, so they run directly on the completing thread. */
public final class ContextHolder {
    private ContextHolder() {
    }

    public static Executor getContext() {
        return MoreExecutors.directExecutor();
    }
}
