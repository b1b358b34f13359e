package o;

import android.view.View;

/**
 * Holds a target and a name so that every click calls handleClick with both.
 */
public final class ClickAction implements View.OnClickListener {
    private String name;
    private ClickTarget target;

    public ClickAction(ClickTarget target, String name) {
        this.target = target;
        this.name = name;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ClickTarget.handleClick(this.target, this.name);
    }
}
