/*
 * Forwards every click to the stored ChildContext.Listener, passing the ChildContext given at
 * construction rather than the clicked view.
 */
package o;

import android.view.View;

public final class ChildContextClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        this.listener.onChildClicked(this.context);
    }

    private ChildContext context;

    /**
     * The listener told of the click.
     */
    private ChildContext.Listener listener;

    public ChildContextClickListener(ChildContext childContext, ChildContext.Listener listener) {
        this.context = childContext;
        this.listener = listener;
    }
}
