package o;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The pool of web views kept ready for web view screens, by id. Message 0 on {@link #handler}
 * with a {@link WebViewHolder} frees that holder's web view on the main thread (web views must
 * be destroyed there); the flushwebviewspool function sends one for every pooled view.
 */
public final class CameraProvider {
    private static final CameraProvider INSTANCE = new CameraProvider();

    public final Map<Integer, WebViewHolder> webViews = new ConcurrentHashMap<>();

    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        if (message.what == 0) {
            ((WebViewHolder) message.obj).destroy();
            return true;
        }
        return false;
    });

    private CameraProvider() {
    }

    public static CameraProvider getInstance() {
        return INSTANCE;
    }
}
