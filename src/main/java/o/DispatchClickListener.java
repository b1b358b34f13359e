/*
 * Makes a view click call FeatureHost's static dispatcher with the host captured at construction.
 */
package o;

import android.view.View;

public final class DispatchClickListener implements View.OnClickListener {
    private FeatureHost host;

    public DispatchClickListener(FeatureHost featureHost) {
        this.host = featureHost;
    }

    @Override
    public final void onClick(View view) {
        FeatureHost.dispatcher.dispatch(this.host);
    }
}
