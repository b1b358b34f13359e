/*
 * Opens the autocomplete drop-down of the fragment's new-message field each time a filter pass
 * finishes, whatever the result count.
 */
package o;

import android.widget.Filter;

import com.prirero.android.fragments.conversation.NewMessageNavFragment;

public final class SearchFilterListener implements Filter.FilterListener {
    private NewMessageNavFragment fragment;

    @Override
    public final void onFilterComplete(int num) {
        this.fragment.navView.getViews().getAutocompleteContainer().editText.showDropDown();
    }

    public SearchFilterListener(NewMessageNavFragment fragment2) {
        this.fragment = fragment2;
    }
}
