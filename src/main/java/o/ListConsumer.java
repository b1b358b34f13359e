/*
 * Receives a list as an untyped item and hands it to the drawable provider target of the source
 * given at construction.
 */
package o;

import java.util.List;

public final class ListConsumer implements ItemConsumer {
    private DrawableProviderSource source;

    @Override // o.ItemConsumer
    public final void accept(Object obj) {
        DrawableProviderSource drawableProviderSource = this.source;
        List list = (List) obj;
        // The target is read on each call, so a target set later is picked up, and a null target
        // simply drops the list.
        DrawableProviderTarget target = drawableProviderSource.target;
        if (target != null) {
            target.setDrawableProviders(list);
        }
    }

    public ListConsumer(DrawableProviderSource drawableProviderSource) {
        this.source = drawableProviderSource;
    }
}
