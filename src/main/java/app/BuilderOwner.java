package app;

import java.util.ArrayList;
import java.util.List;

/** Something whose callbacks are told when it was updated (OwnerNotifier runs them). */
public class BuilderOwner {
    /** Told that the owner was updated. */
    public interface Callback {
        void onOwnerUpdated(BuilderOwner owner);
    }

    public final List<Callback> callbacks = new ArrayList<>();
}
