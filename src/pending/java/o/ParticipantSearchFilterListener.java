/*
 * Filter listener that forwards completion to a static handler with its stored ParticipantSearch,
 * whatever the result count.
 */
package o;

import android.widget.Filter;

public final class ParticipantSearchFilterListener implements Filter.FilterListener {
    private ParticipantSearch participantSearch;

    public ParticipantSearchFilterListener(ParticipantSearch initFirstScreenFragment) {
        this.participantSearch = initFirstScreenFragment;
    }

    @Override
    public final void onFilterComplete(int i) {
        ParticipantSearchLambda.onFilterComplete(this.participantSearch);
    }
}
