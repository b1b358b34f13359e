/*
 * Creates Handlers that post asynchronous messages, which a Looper's synchronization barriers do
 * not hold back. It also posts delayed runnables tagged with a token object. On API 28 and above
 * it calls the public platform methods. Below that, it reaches the hidden async Handler
 * constructor through reflection, or builds the tagged Message by hand.
 */
package o;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.reflect.InvocationTargetException;

public final class HandlerUtils {

    /**
     * Keeps the API 28 calls in a separate class, so they are only referenced after the version
     * check has passed.
     */
    static class Api28Helper {
        public static Handler createAsync(Looper looper) {
            return Handler.createAsync(looper);
        }

        public static boolean postDelayedAsync(Handler handler, Runnable runnable, Object obj, long delayMillis) {
            return handler.postDelayed(runnable, obj, delayMillis);
        }
    }

    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return Api28Helper.createAsync(looper);
        }
        if (Build.VERSION.SDK_INT >= 17) {
            try {
                // Falls back to a plain Handler below if this constructor can't be used
                return (Handler) Handler.class.getDeclaredConstructor(new Class[]{Looper.class, Handler.Callback.class, Boolean.TYPE}).newInstance(new Object[]{looper, null, Boolean.valueOf(true)});
            } catch (IllegalAccessException | InstantiationException | NoSuchMethodException ignored) {
            } catch (InvocationTargetException e) {
                // An exception thrown by the constructor itself is rethrown unchanged if
                // unchecked, or wrapped in a RuntimeException otherwise.
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw ((RuntimeException) cause);
                } else if (cause instanceof Error) {
                    throw ((Error) cause);
                } else {
                    throw new RuntimeException(cause);
                }
            }
        }
        // Below API 17, or when the reflective constructor is unavailable, the result is an
        // ordinary synchronous Handler.
        return new Handler(looper);
    }

    /**
     * Returns false when the message could not be queued, for example because the looper is
     * quitting.
     */
    public static boolean postDelayedWithToken(Handler handler, Runnable runnable, Object obj, long delayMillis) {
        if (Build.VERSION.SDK_INT >= 28) {
            return Api28Helper.postDelayedAsync(handler, runnable, obj, delayMillis);
        }
        // Message.obtain sets the handler as target and the runnable as callback; storing obj as
        // the token lets callers later remove the message by that token.
        Message message = Message.obtain(handler, runnable);
        message.obj = obj;
        return handler.sendMessageDelayed(message, delayMillis);
    }
}
