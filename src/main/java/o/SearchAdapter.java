/*
 * Gives every SearchView.SearchListener callback an empty body, so a subclass overrides only the
 * search events it needs.
 */
package o;

import java.util.List;

public abstract class SearchAdapter implements SearchView.SearchListener
{
    public void onSearchStarted(final String s) {
    }
    
    public void onSearchCompleted() {
    }
    
    public void onSearchCleared() {
    }
    
    public void onSearchResultSelected(final SearchResult searchResult) {
    }
    
    public void onSearchError(final Throwable t) {
    }
    
    public void onMoreSearchResults(final List<SearchResult> list) {
    }
}
