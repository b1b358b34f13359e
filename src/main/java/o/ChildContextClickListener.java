package o;

import android.view.View;

public final class ChildContextClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        ((ChildContext.Listener) null).onChildClicked(this.context);
    }

    /**
     * The child context this listener was built with.
     */
    private ChildContext context;

    public ChildContextClickListener(ChildContext childContext) {
        this.context = childContext;
    }
}
