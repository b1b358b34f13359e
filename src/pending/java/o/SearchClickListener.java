package o;

import android.view.View;

public final class SearchClickListener implements View.OnClickListener {
    private SearchHost host;

    public SearchClickListener(SearchHost host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // Forwards every click to the host's search listener and ignores the clicked view.
        this.host.searchListener.onSearchClicked();
    }
}
