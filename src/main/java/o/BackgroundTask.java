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

    /** Runs on the calling (main) thread before the work starts; nothing unless a task says so. */
    public void onPreExecute() {
    }

    public abstract void doInBackground() throws Exception;

    public abstract void onSuccess();

    /** What the work threw; nothing is done with it unless a task says so. */
    public void onError(Throwable throwable) {
    }

    public final void execute(Void... params) {
        onPreExecute();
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
