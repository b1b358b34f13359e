package app;

import android.os.Bundle;

public interface Restorable {

    /**
     * Rebuilds an instance from the Bundle it was saved to.
     */
    public interface Creator<T extends Restorable> {
        T restoreFromBundle(Bundle bundle);
    }
}
