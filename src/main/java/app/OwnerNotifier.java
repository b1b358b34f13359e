/*
 * Runnable that, when run, calls onOwnerUpdated on each callback in the held BuilderOwner's
 * callbacks collection and passes that owner to each one.
 */
package app;

public final class OwnerNotifier implements Runnable {
    private BuilderOwner owner;

    @Override
    public final void run() {
        BuilderOwner builderOwner = this.owner;
        for (BuilderOwner.Callback callback : builderOwner.callbacks) {
            callback.onOwnerUpdated(builderOwner);
        }
    }

    public OwnerNotifier(BuilderOwner builderOwner) {
        this.owner = builderOwner;
    }
}
