/*
 * Callbacks that draw a RecyclerView child view with x and y offsets and an active flag, and clear
 * that view.
 */
package app;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemTouchHelperCallback {
    void clearView(View view);

    void onChildDraw(RecyclerView recyclerView, View view, float dx, float dy, boolean active);
}
