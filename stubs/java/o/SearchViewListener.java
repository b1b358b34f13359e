// Stand-in for the PDF SDK, which no registry serves; told what the search view found and picked.
package o;

import java.util.List;

public interface SearchViewListener {
    void onSearchCleared();

    void onSearchResultSelected(SearchResult result);

    void onMoreSearchResults(List<SearchResult> results);
}
