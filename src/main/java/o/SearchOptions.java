/*
 * Holds search settings, assembled by the nested Builder from its defaults and any public fields
 * the caller changes before build. build hands the builder's own ranges list and options set to
 * the new object, so the two share those instances.
 */
package o;

import android.content.Context;

import com.pspdfkit.datastructures.Range;
import com.pspdfkit.document.search.CompareOptions;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public final class SearchOptions
{
    public final boolean active;
    public final List<Range> ranges;
    public final boolean highlight;
    public final int resultLimit;
    public final int snippetLength;
    public final EnumSet<CompareOptions> options;
    
    private SearchOptions(final int resultLimit, final int snippetLength, final boolean active, final List<Range> ranges, final boolean highlight, final EnumSet<CompareOptions> options) {
        this.resultLimit = resultLimit;
        this.snippetLength = snippetLength;
        this.active = active;
        this.ranges = ranges;
        this.highlight = highlight;
        this.options = options;
    }
    
    public static final class Builder
    {
        private final EnumSet<CompareOptions> options;
        private boolean active;
        public List<Range> ranges;
        public boolean highlight;
        public int resultLimit;
        public int snippetLength;
        
        public Builder() {
            // Builder defaults: snippets 80 long, no ranges, no highlighting, active.
            this.snippetLength = 80;
            this.ranges = new ArrayList<Range>();
            this.highlight = false;
            this.active = true;
            // Matching ignores case and diacritics and uses smart search, unless the caller
            // changes this set before build.
            this.options = EnumSet.of(CompareOptions.CASE_INSENSITIVE, CompareOptions.DIACRITIC_INSENSITIVE, CompareOptions.SMART_SEARCH);
            // The limit is 500, or 350 when a context is available and l6.e returns true for it.
            // With a null context the check is skipped and 500 stays.
            final Context context = com.pspdfkit.internal.uf.e();
            int resultLimit = 500;
            if (context != null && com.pspdfkit.internal.l6.e(context)) {
                resultLimit = 350;
            }
            this.resultLimit = resultLimit;
        }
        
        public final SearchOptions build() {
            // Passes the live ranges list and options set rather than copies.
            return new SearchOptions(this.resultLimit, this.snippetLength, this.active, this.ranges, this.highlight, this.options);
        }
    }
}
