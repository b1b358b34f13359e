/*
 * Combines the component, layout, style, state and event interfaces into one type; create hands
 * out a Builder for a Context, and its build returns a CycleFactory.
 */
package app;

import android.content.Context;
import com.pspdfkit.internal.bl;

public interface CycleFactory extends Component, LayoutComponent, StyleComponent, StateComponent, EventComponent {
    static Builder create(Context context) {
        return new bl(context);
    }

    public interface Builder extends Component.Builder<Builder>, LayoutBuilder<Builder>, StyleBuilder<Builder>, StateBuilder<Builder>, EventBuilder<Builder> {
        @Override
        CycleFactory build();
    }
}
