package o;

import android.view.View;

import com.prirero.android.eventlist.data.EventRowInfo;

/** Hands a long press on an event list row to its adapter's row listener. */
final class RowLongClickListener implements View.OnLongClickListener {
    private final EventListAdapter adapter;
    private final EventRowInfo info;

    RowLongClickListener(EventListAdapter adapter, int position, EventRowInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public boolean onLongClick(View view) {
        return adapter.handleRowLongClick(info, view);
    }
}
