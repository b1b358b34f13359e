/*
 * Declares one loader call that takes a Context, a UUID and an EffectInfo and returns a
 * RequestFutureTarget of Void.
 */
package o;

import android.content.Context;

import com.bumptech.glide.request.RequestFutureTarget;
import java.util.UUID;

public interface EffectTypeLoader {
    RequestFutureTarget<Void> loadEffectType(Context context, UUID uuid, EffectInfo effectChangeListener);
}
