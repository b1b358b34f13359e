// Stand-in for the PDF SDK, which no registry serves; the pager that shows a media gallery: one page
// per item of the gallery's manifest (a JSON array of items with a "contentURL" and a "caption"), each
// showing its caption.
package o;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class MediaGalleryView extends ViewPager {
    /** One item of a gallery. */
    public static final class GalleryItem {
        public final String contentUrl;
        public final String caption;

        GalleryItem(String contentUrl, String caption) {
            this.contentUrl = contentUrl;
            this.caption = caption;
        }
    }

    public final Context context;
    public MediaViewListener mediaViewListener;

    public MediaGalleryView(Context context) {
        super(context);
        this.context = context;
    }

    public void setMediaViewListener(MediaViewListener listener) {
        this.mediaViewListener = listener;
    }

    public static List<GalleryItem> parseGalleryItems(String manifest) throws JSONException {
        JSONArray array = new JSONArray(manifest);
        List<GalleryItem> items = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            items.add(new GalleryItem(item.optString("contentURL"), item.optString("caption")));
        }
        return items;
    }

    /** The gallery's pages. */
    public class GalleryAdapter extends PagerAdapter {
        private final List<GalleryItem> items;

        public GalleryAdapter(List<GalleryItem> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TextView page = new TextView(context);
            page.setGravity(Gravity.CENTER);
            page.setText(items.get(position).caption);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
