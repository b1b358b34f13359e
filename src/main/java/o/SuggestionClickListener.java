/*
 * Forwards list item clicks to ParticipantSuggestions.onParticipantSuggestionClick, passing the
 * stored suggestions object, the adapter view and the clicked position.
 */
package o;

import android.view.View;
import android.widget.AdapterView;

public final class SuggestionClickListener implements AdapterView.OnItemClickListener {

    private ParticipantSuggestions color;

    public SuggestionClickListener(ParticipantSuggestions color) {
        this.color = color;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked view and the row id are not passed on, so the position alone identifies the
        // item.
        ParticipantSuggestions.onParticipantSuggestionClick(color, parent, position);
    }
}
