/*
 * Marker interface that adds no members to SpinnerAdapter.
 */
package o;

import android.widget.SpinnerAdapter;

public interface ListSpinnerAdapter extends SpinnerAdapter {
}
