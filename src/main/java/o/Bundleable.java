package o;

import android.os.Bundle;

/** A value kept in a Bundle, and what makes it back from one. */
public interface Bundleable {
    /** Makes a value from a Bundle. */
    interface Creator {
        Bundleable fromBundle(Bundle bundle);
    }
}
