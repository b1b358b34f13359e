/*
 * Defers an animation request: run() resolves the target registered under the holder's key through
 * AnimationTargets.lookup and asks it to animate the stored data, with progress reported through
 * the stored callback.
 */
package o;

public final class AnimateRunnable implements Runnable {
    public final AnimationTarget.Holder holder;
    public final AnimationData animation;
    public final AnimationCallback callback;

    @Override
    public final void run() {
        AnimationTarget.Holder holder = this.holder;
        AnimationData animation = this.animation;
        AnimationCallback callback = this.callback;
        // The result of this first lookup is not kept; only the second lookup's target receives
        // the animate call.
        AnimationTargets.lookup(holder.key);
        AnimationTargets.lookup(holder.key)
                .animate(animation, callback);
    }

    public AnimateRunnable(AnimationTarget.Holder holder, AnimationData animation, AnimationCallback callback) {
        this.holder = holder;
        this.animation = animation;
        this.callback = callback;
    }
}
