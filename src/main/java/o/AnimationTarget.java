package o;

/** Something that runs animations. */
public interface AnimationTarget {
    void animate(AnimationData animation, AnimationCallback callback);

    /** The key under which a target is registered. */
    final class Holder {
        public final String key;

        public Holder(String key) {
            this.key = key;
        }
    }
}
