/*
 * Callback given a view and its changed text as a string.
 */
package o;

import android.view.View;

public interface TextChangeListener {
    void onViewTextChanged(View view, String str);
}
