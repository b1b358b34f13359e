// Stand-in for the PDF SDK, which no registry serves; the search view's listener of what a search
// started, found, picked and failed on.
package o;

import java.util.List;

public interface SearchView {
    interface SearchListener {
        void onSearchStarted(String query);

        void onSearchCompleted();

        void onSearchCleared();

        void onSearchResultSelected(SearchResult result);

        void onSearchError(Throwable error);

        void onMoreSearchResults(List<SearchResult> results);
    }
}
