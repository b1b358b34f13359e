package app;

import androidx.media3.common.text.Cue;

import java.util.List;

/** Timed items with the event times at which the shown list changes. */
public interface EventTrack {
    int getEventTimeCount();

    long getEventTime(int index);

    int getNextEventTimeIndex(long time);

    List<Cue> getItems(long time);
}
