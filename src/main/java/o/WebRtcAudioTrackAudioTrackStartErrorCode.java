/*
 * Implements a segmented control as a LinearLayout whose public items list holds Segment views,
 * each wrapping an inflated button that forwards clicks to its segment. applyPadding pads the
 * inner edges between neighbouring segments and selects the first one, and select marks one
 * segment selected and clears every other item. Callers fill items; both applyPadding and
 * setTextDescription cast a segment's parent to this control, so segments must be children of it.
 */
package o;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class WebRtcAudioTrackAudioTrackStartErrorCode extends LinearLayout {
    public java.util.List<Segment> items = new ArrayList();

    public static final class Segment extends LinearLayout {
        private final Button button;
        private final LinearLayout container;
        private final String text;

        public Segment(Context context, String str) {
            super(context);
            this.text = str;
            View inflate = LayoutInflater.from(getContext()).inflate(com.prirero.android.R.layout.button_toolbar, null);
            this.button = (Button) inflate.findViewById(com.prirero.wipo.R.id.button);
            this.container = (LinearLayout) inflate.findViewById(com.prirero.wipo.R.id.container);
            this.button.setText(str);
            this.button.setVisibility(0);
            // Clicks on the button are re-raised as clicks on the Segment, so listeners set on the
            // segment fire.
            this.button.setOnClickListener(new OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Segment.this.performClick();
                }
            });
            addView(inflate);
        }

        // The button's padding is reduced by the same amount so the segments overlap.
        @Override
        public final void setPadding(int left, int top, int right, int bottom) {
            super.setPadding(left, top, right, bottom);
            // Each call subtracts from the button's current padding, so a second call subtracts
            // again; e.g. a button left padding of 20 and a left argument of 8 leave 12.
            this.button.setPadding(this.button.getPaddingLeft() - left, this.button.getPaddingTop() - top, this.button.getPaddingRight() - right, this.button.getPaddingBottom() - bottom);
        }

        @Override
        public final void setSelected(boolean z) {
            super.setSelected(z);
            this.button.setSelected(z);
        }

        public final void setDefaultText() {
            this.button.setText(this.text);
        }

        public final void setTextDescription(String str) {
            // Every sibling is first reset to its plain text, so only this segment shows a
            // description; text "Day" with "3" becomes "Day: 3".
            for (Segment segment : ((WebRtcAudioTrackAudioTrackStartErrorCode) getParent()).items) {
                segment.setDefaultText();
            }
            this.button.setText(this.text + ": " + str);
        }
    }

    public WebRtcAudioTrackAudioTrackStartErrorCode(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public final void applyPadding() {
        int dimension = (int) getResources().getDimension(com.prirero.android.R.dimen.segmented_control_negative_padding);
        int size = this.items.size();
        for (int i = 0; i < size; i++) {
            Segment segment = (Segment) this.items.get(i);
            // With three items, index 0 gets right padding only, index 2 left only and index 1
            // both; a single item takes only this branch.
            if (i == 0) {
                segment.setPadding(0, 0, dimension, 0);
                ((WebRtcAudioTrackAudioTrackStartErrorCode) segment.getParent()).select(segment);
            } else if (i == this.items.size() - 1) {
                segment.setPadding(dimension, 0, 0, 0);
            } else {
                segment.setPadding(dimension, 0, dimension, 0);
            }
        }
    }

    public final void select(Segment segment) {
        segment.setSelected(true);
        for (Segment segment2 : this.items) {
            // Segment does not override equals, so this is an identity check and only the given
            // segment stays selected.
            if (!segment2.equals(segment)) {
                segment2.setSelected(false);
            }
        }
    }
}
