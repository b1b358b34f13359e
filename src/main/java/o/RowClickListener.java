package o;

import android.view.View;

import com.prirero.android.eventlist.data.EventRowInfo;

/** Hands a tap on an event list row to its adapter's row listener. */
final class RowClickListener implements View.OnClickListener {
    private final EventListAdapter adapter;
    private final EventRowInfo info;

    RowClickListener(EventListAdapter adapter, int position, EventRowInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        adapter.handleRowClick(info, view);
    }
}
