package o;

import android.view.View;

/** Hears a view being pressed, released and hovered. */
public interface ViewInteractionListener {
    void onViewPressed(View view);

    void onViewReleased(View view);

    void onViewHovered(View view);
}
