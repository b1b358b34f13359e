/*
 * Forwards any view click to ClickSource.handleClick with the target given at construction; the
 * clicked view is not used.
 */
package o;

import android.view.View;

public final class ClickDelegate implements View.OnClickListener {
    private ClickSource target;

    @Override
    public final void onClick(View view) {
        ClickSource.handleClick(this.target);
    }

    public ClickDelegate(ClickSource target) {
        this.target = target;
    }
}
