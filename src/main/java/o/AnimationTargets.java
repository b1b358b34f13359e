package o;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The animation targets by key. */
public final class AnimationTargets {
    private static final Map<String, AnimationTarget> TARGETS = new ConcurrentHashMap<>();
    private static final AnimationTarget NONE = (animation, callback) -> {
        if (callback != null) {
            callback.onAnimationEnd();
        }
    };

    private AnimationTargets() {
    }

    public static void register(String key, AnimationTarget target) {
        TARGETS.put(key, target);
    }

    /** The target under a key; one that ends each animation at once when none is registered. */
    public static AnimationTarget lookup(String key) {
        AnimationTarget target = TARGETS.get(key);
        return target != null ? target : NONE;
    }
}
