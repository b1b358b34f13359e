package app;

import com.prirero.android.models.NoDataPlaceholder;

/** Hears a click on an empty-list placeholder. */
public interface PlaceholderClickHandler {
    void onPlaceholderClick(NoDataPlaceholder placeholder);
}
