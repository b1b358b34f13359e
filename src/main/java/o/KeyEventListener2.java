/*
 * Callback contract for key events, track events, an int challenge result and a list of track
 * items.
 */
package o;

import android.view.KeyEvent;

import java.util.List;

public interface KeyEventListener2 {
    void onKeyEvent(KeyEvent keyEvent);
    
    void onTrackEvent(TrackEvent trackEvent);
    
    void onResult(int challengeResult);
    
    void onItems(List<? extends TrackItem> recommendation);
}
