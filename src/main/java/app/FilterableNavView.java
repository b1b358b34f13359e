/*
 * Abstract NavView for a filterable fragment and document; subclasses must implement applyFilters
 * to take a FiltersDocument, and the constructor only forwards its fragment, document and view.
 */
package app;

import android.view.View;

import com.prirero.android.fragments.FilterableNavFragment;
import com.prirero.android.models.FiltersDocument;
import com.prirero.android.models.navdoc.NavDoc;

import o.NavView;

public abstract class FilterableNavView<ND extends NavDoc, F extends FilterableNavFragment> extends NavView<ND, F> {
    public abstract void applyFilters(FiltersDocument filtersDocument);

    protected FilterableNavView(F fragment, ND doc, View view) {
        super(fragment, doc, view);
    }
}
