/*
 * Contract for a host that selects and returns a HostItem, builds ItemViews from ItemSpecs, takes
 * a label and callback, and can be reset.
 */
package app;

import androidx.fragment.app.FragmentHostCallback;

public interface ItemHost {
    void setCallback(FragmentHostCallback callback);

    boolean selectItem(HostItem item);

    void setLabel(CharSequence label);

    boolean isActive();

    boolean isReady();

    HostItem getItem();

    ItemView createView(ItemSpec spec);

    void reset();
}
