/*
 * Click listener that forwards every click to ClickableItem.handleClick, passing the item supplied
 * at construction.
 */
package o;

import android.view.View;

public final class WithMember implements View.OnClickListener {
    private ClickableItem target;

    public WithMember(ClickableItem clickableItem) {
        this.target = clickableItem;
    }

    @Override
    public final void onClick(View view) {
        ClickableItem.handleClick(this.target);
    }
}
