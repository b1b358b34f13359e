package o;

import android.widget.AdapterView;

/** The participant suggestions of a text field; a picked suggestion is handed to it. */
public abstract class ParticipantSuggestions {
    protected abstract void onSuggestionPicked(AdapterView<?> parent, int position);

    public static void onParticipantSuggestionClick(ParticipantSuggestions suggestions, AdapterView<?> parent, int position) {
        suggestions.onSuggestionPicked(parent, position);
    }
}
