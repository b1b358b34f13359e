/*
 * Binds a NavDoc to a ViewPager carousel with a circle indicator. The constructor wires the pager,
 * adapter and indicator, then calls bindData, which applies themed styles taken from the doc's
 * navigator JSON. The adapter makes one CarouselPageFragment per entry in items by rendering the
 * doc's mustache templates against that entry's variables, and it tracks the pages that are alive
 * in a map keyed by position. When the indicator reports a selection, selectPage records the
 * position on the fragment, hides every tracked page and shows the chosen one; on the last page it
 * also attaches the doc's tap action.
 */
package o;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.fasterxml.jackson.databind.JsonNode;
import com.prirero.android.fragments.CarouselNavFragment;
import com.prirero.android.fragments.CarouselPageFragment;
import com.prirero.android.helpers.ThemeHelper;
import com.prirero.android.helpers.Themer;
import com.prirero.android.models.navdoc.NavDoc;
import com.prirero.android.utils.RenderValues;
import com.prirero.wipo.R;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.DeviceUtils;
import common.ErrorLogger;
import common.TemplateRenderer;

public final class CarouselHolder extends BaseNavHolder<NavDoc, CarouselNavFragment> {
    /**
     * Starts with an empty items list, so the pager shows no pages until items is filled, because
     * getCount returns items.size().
     */
    public CarouselPagerAdapter pagerAdapter;
    private CarouselViewHolder viewHolder;

    public CarouselHolder(CarouselNavFragment fragment, NavDoc doc, View itemView) {
        super(fragment, doc, itemView);

        viewHolder = new CarouselViewHolder(itemView);
        pagerAdapter = new CarouselPagerAdapter(getFragmentManager());
        // Stops the pager from saving and restoring its own instance state; the selected position
        // is recorded on the fragment through selectPage.
        viewHolder.pager.setSaveEnabled(false);
        // With padding and child clipping both off, neighbouring pages can be drawn into the
        // pager's padding, so they show beside the current page.
        viewHolder.pager.setClipToPadding(false);
        viewHolder.pager.setAdapter(pagerAdapter);
        // Raw pixels; bindData later replaces this with 20dp converted to pixels.
        viewHolder.pager.setPageMargin(15);
        viewHolder.pager.setClipChildren(false);

        viewHolder.indicator.setViewPager(viewHolder.pager);
        viewHolder.indicator.setRadius(DeviceUtils.dpToPx(5.0F));
        // setViewPager makes the indicator the pager's page-change listener, so this listener is
        // set on the indicator, which passes onPageSelected on to it.
        viewHolder.indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(final int position) {
                selectPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
        // Runs last because bindData reads viewHolder.pager and viewHolder.indicator, which must
        // already be set up.
        bindData();
    }

    @Override
    public ViewHolder getViewHolder() {
        return viewHolder;
    }

    @Override
    protected void bindData() {
        super.bindData();

        // This navigator node supplies every style applied below, and getItem hands the same node
        // to each page.
        JsonNode navigator = ThemeHelper.getInstance().getTheme().getNav(doc);
        initViews();

        Themer.applyStyle("view", getView(), navigator, null);
        viewHolder.pager.setPageMargin((int) DeviceUtils.dpToPx(20.0F));
        // The screen width lets the image_view style size the pager relative to the screen.
        int width = DeviceUtils.getScreenWidth(getFragment().getActivity());
        Themer.applyStyleWithWidth("image_view", viewHolder.pager,  navigator, width);
        Themer.applyStyleById("page_control", viewHolder.indicator, navigator);
    }

    /**
     * Order matters: position is stored and the pager moved before page visibility changes, so
     * only the selected page is left showing its data.
     */
    public void selectPage(final int position) {
        ((CarouselNavFragment)getFragment()).setPosition(position);
        viewHolder.pager.setCurrentItem(position);

        // Hide every page, then show the selected one
        CarouselPagerAdapter adapter = (CarouselPagerAdapter) viewHolder.pager.getAdapter();
        // Each hideData call has its own try block, so an exception on one page is logged and the
        // remaining pages are still hidden.
        for ( Map.Entry<Integer, CarouselPageFragment> page : adapter.pages.entrySet()) {
            try {
                page.getValue().hideData();
            } catch (Exception e) {
                ErrorLogger.logException(e);
            }
        }

        // A position may have no entry when its fragment has not been instantiated yet or was
        // destroyed; nothing is shown then.
        if (adapter.pages != null && adapter.pages.get(position) != null) {
            adapter.pages.get(position).showData();

            // True only for the last page, e.g. position 4 when getCount() is 5; only that page
            // gets the doc's tap action.
            if (position + 1 == adapter.outer.pagerAdapter.getCount()) {
                (adapter.pages.get(position)).addOnTapAction(adapter.outer.getFragment(), adapter.outer.doc);
            }
        }
    }

    public final class CarouselPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        CarouselHolder outer;
        /**
         * Each map holds the template variables for one page, in page order.
         */
        public List<Map<String, Object>> items;
        /**
         * Keyed by position, holding the pages made by getItem or re-attached, and not yet destroyed.
         */
        Map<Integer, CarouselPageFragment>pages;

        public CarouselPagerAdapter (FragmentManager fm) {
            super(fm);
            outer = CarouselHolder.this;
            items = new ArrayList<>();
            pages = new HashMap<>();
        }

        /**
         * The five rendered strings go into the page's arguments under the keys the page fragment
         * reads.
         */
        @Override
        public Fragment getItem (int position) {
            Bundle bundle = new Bundle();
            Map<String, Object> variables = items.get(position);
            RenderValues values = new RenderValues(variables);
            bundle.putString("title", TemplateRenderer.render(outer.doc.getMustacheTemplate("title"), values));
            bundle.putString("caption_top", TemplateRenderer.render(outer.doc.getMustacheTemplate("caption_top"), values));
            bundle.putString("caption_golden", TemplateRenderer.render(outer.doc.getMustacheTemplate("caption_golden"), values));
            bundle.putString("caption_bottom", TemplateRenderer.render(outer.doc.getMustacheTemplate("caption_bottom"), values));
            bundle.putString("img", TemplateRenderer.render(outer.doc.getMustacheTemplate("img"), values));

            CarouselPageFragment page = new CarouselPageFragment();
            page.setArguments(bundle);
            page.setDirectives(ThemeHelper.getInstance().getTheme().getNav(outer.doc));
            pages.put(position, page);
            return page;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass can re-attach an existing fragment without calling getItem, so the
            // map is refreshed here as well.
            Object item = super.instantiateItem(container, position);
            pages.put(position, (CarouselPageFragment) item);
            return item;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removing the entry first means selectPage never shows or hides a page whose fragment
            // is being destroyed.
            pages.remove(position);
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            return items.size();
        }
    }

    public final class CarouselViewHolder extends ViewHolder{
        protected final ViewPager pager;
        protected final CirclePageIndicator indicator;
        private ViewGroup toolbar;
        private ViewGroup buttonContainer;

        private CarouselHolder outer;

        public CarouselViewHolder(View view){
            super(view);
            outer = CarouselHolder.this;
            this.pager = view.findViewById(R.id.pager);
            this.toolbar = view.findViewById(R.id.toolbar);
            this.buttonContainer = view.findViewById(R.id.button_container);
            this.indicator = view.findViewById(R.id.circles_indicator);
        }
    }
}
