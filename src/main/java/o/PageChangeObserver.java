/*
 * Marker interface adding nothing to ViewPager's page change listener callbacks.
 */
package o;

import androidx.viewpager.widget.ViewPager;

public interface PageChangeObserver
    extends ViewPager.OnPageChangeListener {
}
