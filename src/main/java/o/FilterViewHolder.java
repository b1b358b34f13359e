package o;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.prirero.android.R;
import com.prirero.android.databinding.FragmentFilterBinding;
import com.prirero.android.helpers.ContrastModeHelper;

import app.Injection;

/** The views of the filter screen (fragment_filter) and the contrast mode they are coloured in. */
public final class FilterViewHolder {

    /** The screen's fields under the names the screen reads them by. */
    public static final class Binding {
        public final View rootView;
        public final ExpandableListView listView;

        Binding(FragmentFilterBinding views) {
            rootView = views.getRoot();
            listView = views.filtersList;
        }
    }

    public final ContrastModeHelper contrastHelper = Injection.INSTANCE.getContrastModeHelper();
    public Binding binding;

    /** view is the screen's view: the layout, under the toolbar container when the screen has a toolbar. */
    public FilterViewHolder(ViewGroup view) {
        binding = new Binding(FragmentFilterBinding.bind(view.findViewById(R.id.filtersCL)));
    }

    /** Lets go of the list's adapter once the screen is left. */
    public void release() {
        binding.listView.setAdapter((ExpandableListAdapter) null);
    }
}
