package o;

import java.util.List;

/** Is given the drawable providers. */
public interface DrawableProviderTarget {
    void setDrawableProviders(List list);
}
