/*
 * Click handler bound to one page scroll direction; each click passes that stored direction to the
 * host's onScrollDirectionSelected.
 */
package o;

import android.view.View;

import com.pspdfkit.configuration.page.PageScrollDirection;

public final class ScrollDirectionClickListener implements View.OnClickListener {
    private ScrollDirectionHost host;
    private PageScrollDirection direction;

    public ScrollDirectionClickListener(ScrollDirectionHost host, PageScrollDirection direction) {
        this.host = host;
        this.direction = direction;
    }

    @Override
    public final void onClick(View view) {
        this.host.onScrollDirectionSelected(this.direction);
    }
}
