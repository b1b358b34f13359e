/*
 * Contract for exposing a view, attaching to a host and configuring views.
 */
package app;

import android.view.View;

public interface ViewController {
    View getView();

    void attachTo(ViewHost viewHost);

    void configureView(View view, String label, boolean enabled);
}
