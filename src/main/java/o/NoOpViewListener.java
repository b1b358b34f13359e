package o;

import android.view.View;

/**
 * No operation view listener implementation. Implement single methods when interested in events.
 */
public class NoOpViewListener implements ViewInteractionListener {


    /**
     * Left empty on purpose; subclasses override only the callbacks they need.
     */
    @Override
    public void onViewPressed(View view) {

    }

    @Override
    public void onViewReleased(View view) {
        // Not implemented.
    }

    @Override
    public void onViewHovered(View view) {
        // Not Implemented.
    }
}
