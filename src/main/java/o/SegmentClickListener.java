package o;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.List;

import common.EventClickListener;

/**
 * A tap on one segment of a toolbar's segmented control: the segment becomes the selected one and
 * its tap targets run.
 */
public final class SegmentClickListener implements View.OnClickListener {

    private final WebRtcAudioTrackAudioTrackStartErrorCode.Segment segment;
    private final EventClickListener events;

    public SegmentClickListener(WebRtcAudioTrackAudioTrackStartErrorCode.Segment segment, List<String> events, Fragment fragment) {
        this.segment = segment;
        this.events = new EventClickListener(events, fragment);
    }

    @Override
    public void onClick(View view) {
        ((WebRtcAudioTrackAudioTrackStartErrorCode) segment.getParent()).select(segment);
        events.onClick(view);
    }
}
