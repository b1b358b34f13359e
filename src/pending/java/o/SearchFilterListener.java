package o;

import android.widget.Filter;

import com.prirero.android.fragments.conversation.NewMessageNavFragment;
import com.prirero.android.fragments.conversation.NewMessageNavFragment$performSearchOnServer$1;

public final class SearchFilterListener implements Filter.FilterListener {
    private NewMessageNavFragment fragment;

    @Override
    public final void onFilterComplete(int num) {
        NewMessageNavFragment$performSearchOnServer$1.performSearch(this.fragment);
    }

    public SearchFilterListener(NewMessageNavFragment fragment2) {
        this.fragment = fragment2;
    }
}
