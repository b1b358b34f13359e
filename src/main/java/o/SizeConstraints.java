package o;

import android.util.Size;

import java.util.Collection;

/** The sizes an output is limited to. */
public interface SizeConstraints {
    Collection<Size> getSizes();
}
