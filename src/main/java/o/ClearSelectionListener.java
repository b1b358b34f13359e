/*
 * Click handler that empties the selection set stored for one adapter position and asks the
 * adapter to redraw its items.
 */
package o;

import android.view.View;

import java.util.HashSet;

public final class ClearSelectionListener implements View.OnClickListener {
    private SelectionAdapter adapter;
    private int position;

    @Override
    public final void onClick(View v) {
        SelectionAdapter selectionAdapter = this.adapter;
        int i = this.position;
        HashSet hashSet = (HashSet) selectionAdapter.selections.get(i);
        // Positions with no stored set are skipped entirely, so a click there neither clears
        // anything nor triggers a refresh.
        if (hashSet != null) {
            hashSet.clear();
            selectionAdapter.notifyDataSetChanged();
        }
    }

    public ClearSelectionListener(SelectionAdapter adapter2, int position2) {
        this.adapter = adapter2;
        this.position = position2;
    }
}
