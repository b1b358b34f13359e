package o;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebSettings;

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

    /**
     * The web view for the container id: the pooled one when the pool holds one for it (taken off
     * its old parent), else a new one, set up, loading url with the headers (past the cache when
     * noCache) and kept in the pool.
     */
    public NavDocWebView createWebView(Context context, String url, Map<String, String> headers, boolean noCache, int id) {
        WebViewHolder holder = webViews.get(id);
        if (holder != null && holder.webView instanceof NavDocWebView) {
            NavDocWebView pooled = (NavDocWebView) holder.webView;
            if (pooled.getParent() instanceof ViewGroup) {
                ((ViewGroup) pooled.getParent()).removeView(pooled);
            }
            return pooled;
        }
        NavDocWebView webView = new NavDocWebView(context);
        webView.setUp();
        if (noCache) {
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        webView.loadPage(url, headers);
        webViews.put(id, new WebViewHolder(webView));
        return webView;
    }
}
