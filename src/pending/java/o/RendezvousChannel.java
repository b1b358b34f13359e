/*
 * Target that stores a TargetRequest, attaches and detaches TargetCallbacks, and receives
 * placeholder, error and fallback drawables and a resource of type R.
 */
package o;

import android.graphics.drawable.Drawable;

public interface RendezvousChannel<R> extends TargetBase {

    TargetRequest getRequest();

    void setRequest(TargetRequest request);

    void attachCallback(TargetCallback callback);

    void setPlaceholder(Drawable drawable);

    void setErrorImage(Drawable drawable);

    void setFallbackImage(Drawable drawable);

    void onResource(R r);

    void detachCallback(TargetCallback callback);
}
