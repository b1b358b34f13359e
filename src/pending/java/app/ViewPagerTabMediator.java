/*
 * Keeps a TabBar in step with a ViewPager2. Tabs are rebuilt from the adapter's item count, a tab
 * listener moves the pager, and a page callback moves the tab indicator and selection.
 * populateTabs clears and refills the tabs, lets the configurator set up each new tab, then
 * selects the pager's current index clamped to the last tab. AdapterObserver calls populateTabs on
 * every adapter change. populateTabs reads the adapter field, so that field must be assigned
 * first; while it is null, populateTabs only clears the tabs.
 */
package app;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.lang.ref.WeakReference;

public final class ViewPagerTabMediator {
    public RecyclerView.Adapter<?> adapter;
    public boolean attached;
    private final TabConfigurator configurator;
    public final boolean smoothScroll;
    public final boolean autoRefresh;
    public PageChangeCallback pageChangeCallback;
    public TabBar.OnTabSelectedListener tabSelectedListener;
    public RecyclerView.AdapterDataObserver adapterObserver;
    public final TabBar tabLayout;
    public final ViewPager2 viewPager;

    /**
     * Called once per page index during populateTabs, on a fresh tab, before that tab is added.
     */
    public interface TabConfigurator {
        void onConfigureTab(TabBar.Tab tab, int i);
    }

    public static final class ViewPagerOnTabSelectedListener implements TabBar.OnTabSelectedListener {
        private final boolean smoothScroll;
        private final ViewPager2 viewPager;

        public ViewPagerOnTabSelectedListener(ViewPager2 viewPager, boolean smoothScroll) {
            this.viewPager = viewPager;
            this.smoothScroll = smoothScroll;
        }

        @Override
        public final void onTabSelected(TabBar.Tab tab) {
            // Tab positions match page indices because populateTabs adds one tab per adapter item,
            // in order.
            this.viewPager.setCurrentItem(tab.position, this.smoothScroll);
        }

        @Override
        public final void onTabUnselected(TabBar.Tab tab) {
        }

        @Override
        public final void onTabReselected(TabBar.Tab tab) {
        }
    }

    /**
     * owner is always the enclosing mediator, so any change, whatever its range, rebuilds every
     * tab.
     */
    public final class AdapterObserver extends RecyclerView.AdapterDataObserver {
        private ViewPagerTabMediator owner;

        public AdapterObserver() {
            super();
            this.owner = ViewPagerTabMediator.this;
        }

        @Override
        public final void onChanged() {
            this.owner.populateTabs();
        }

        @Override
        public final void onItemRangeChanged(int i, int i2) {
            this.owner.populateTabs();
        }

        @Override
        public final void onItemRangeChanged(int i, int i2, Object obj) {
            this.owner.populateTabs();
        }

        @Override
        public final void onItemRangeInserted(int i, int i2) {
            this.owner.populateTabs();
        }

        @Override
        public final void onItemRangeRemoved(int i, int i2) {
            this.owner.populateTabs();
        }

        @Override
        public final void onItemRangeMoved(int i, int i2, int i3) {
            this.owner.populateTabs();
        }
    }

    // Scroll states: 0 = idle, 1 = dragging, 2 = settling
    public static final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
        private final WeakReference<TabBar> tabLayoutRef;
        /**
         * The previous state lets the callbacks tell a settle that follows a drag (1 then 2) from
         * one that starts from idle (0 then 2).
         */
        private int previousScrollState;
        private int scrollState;

        public PageChangeCallback(TabBar tabLayout) {
            this.tabLayoutRef = new WeakReference<>(tabLayout);
            this.previousScrollState = 0;
            this.scrollState = 0;
        }

        @Override
        public final void onPageScrollStateChanged(int state) {
            this.previousScrollState = this.scrollState;
            this.scrollState = state;
        }

        @Override
        public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            TabBar tabLayout = this.tabLayoutRef.get();
            if (tabLayout != null) {
                int state = this.scrollState;
                boolean updateIndicator = false;
                // Example: the sequence 1 then 2 keeps updateText true, while 0 then 2 makes it
                // false.
                boolean updateText = state != 2 || this.previousScrollState == 1;
                // The indicator is updated in every case except a settle that started from idle.
                if (state != 2 || this.previousScrollState != 0) {
                    updateIndicator = true;
                }
                tabLayout.setScrollPosition(position, positionOffset, updateText, updateIndicator);
            }
        }

        @Override
        public final void onPageSelected(int position) {
            TabBar tabLayout = this.tabLayoutRef.get();
            if (tabLayout != null) {
                TabBar.Tab selectedTab = tabLayout.selectedTab;
                // This is -1 when no tab is selected, so any real position counts as different.
                int selectedPosition = selectedTab != null ? selectedTab.position : -1;
                // Skips the update when the tab is already selected or when the page has no tab
                // yet.
                if (selectedPosition != position && position < tabLayout.tabs.size()) {
                    int state = this.scrollState;
                    // The flag is true when idle or when settling began from idle; during a drag,
                    // or a settle that follows one, it is false.
                    tabLayout.selectTab(tabLayout.getTabAt(position), state == 0 || (state == 2 && this.previousScrollState == 0));
                }
            }
        }
    }

    public ViewPagerTabMediator(TabBar tabLayout, ViewPager2 viewPager, TabConfigurator configurator) {
        this(tabLayout, viewPager, true, configurator);
    }

    private ViewPagerTabMediator(TabBar tabLayout, ViewPager2 viewPager, boolean flag, TabConfigurator configurator) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.smoothScroll = true;
        this.autoRefresh = true;
        this.configurator = configurator;
    }

    public final void populateTabs() {
        // Clearing first means repeated calls never duplicate tabs.
        this.tabLayout.removeAllTabs();
        RecyclerView.Adapter<?> adapter = this.adapter;
        if (adapter != null) {
            int itemCount = adapter.getItemCount();
            for (int i = 0; i < itemCount; i++) {
                TabBar.Tab tab = this.tabLayout.newTab();
                this.configurator.onConfigureTab(tab, i);
                // Each tab is appended at the current end without selecting it; selection happens
                // once after the loop.
                this.tabLayout.addTab(tab, this.tabLayout.tabs.size(), false);
            }
            // With no items, the clamp below would give -1, so selection is skipped.
            if (itemCount > 0) {
                int size = this.tabLayout.tabs.size();
                // Example: an index of 7 with 5 tabs gives min(7, 4) = 4, so the last tab is
                // selected.
                int min = Math.min(this.viewPager.native_onBookmarkMouseUpEvent, size - 1);
                TabBar.Tab selectedTab = this.tabLayout.selectedTab;
                // The selection changes only when the clamped index differs from the current tab's
                // position, or from -1 when none is selected.
                if (min != (selectedTab != null ? selectedTab.position : -1)) {
                    this.tabLayout.selectTab(this.tabLayout.getTabAt(min), true);
                }
            }
        }
    }
}
