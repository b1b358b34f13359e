/*
 * On each click, parses every stored event string in list order, turns it into a function and runs
 * that function against the stored fragment.
 */
package common;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.prirero.android.functions.PrireRoFunction;

import java.util.List;

import o.ModalBottomSheetValue;

public final class EventClickListener implements View.OnClickListener {

    private List<String> events;
    private Fragment fragment;

    public EventClickListener(List<String> events, Fragment fragment) {
        this.events = events;
        this.fragment = fragment;

    }

    @Override
    public final void onClick(View view) {
        // Each event has its own try block, so a failure is logged and the remaining events still
        // run.
        for (String event : events) {
            try {
                PrireRoFunction function = ModalBottomSheetValue.parse(event).toFunction();
                // An event that yields no function is skipped silently.
                if (function != null) {
                    function.execute(fragment);
                }
            } catch (Exception e) {
                AppLog.e(e, "Unable to execute event string: " + event);
            }
        }
    }

}
