// Stand-in for the PDF SDK, which no registry serves; draws the search hits over the pages; here it keeps
// the hits it is given.
package o;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class TextHighlighter {
    private final List<SearchResult> results = new ArrayList<>();
    private SearchResult selected;

    public TextHighlighter(Context context) {
    }

    public void clear() {
        results.clear();
        selected = null;
    }

    public void highlightResult(SearchResult result) {
        selected = result;
    }

    public void highlightResults(List<SearchResult> results) {
        this.results.addAll(results);
    }

    public List<SearchResult> getResults() {
        return results;
    }
}
