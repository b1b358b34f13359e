package o;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Work that runs off the main thread: doInBackground on a worker, then onSuccess, or onError with
 * what it threw, on the main thread.
 */
public abstract class BackgroundTask {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public abstract void doInBackground() throws Exception;

    public abstract void onSuccess();

    /** What the work threw; nothing is done with it unless a task says so. */
    public void onError(Throwable throwable) {
    }

    public final void execute(Void... params) {
        EXECUTOR.execute(() -> {
            try {
                doInBackground();
                MAIN.post(this::onSuccess);
            } catch (Throwable throwable) {
                MAIN.post(() -> onError(throwable));
            }
        });
    }
}
