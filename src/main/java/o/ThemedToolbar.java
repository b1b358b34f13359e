/*
 * Toolbar that wraps its context in a ContextThemeWrapper, using a theme from ff.b, before the
 * superclass is built. Each constructor then calls applyTheme, which reads a color set through l
 * and applies the background color, popup theme and title text color.
 */
package o;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

import androidx.appcompat.widget.Toolbar;

public class ThemedToolbar extends Toolbar {
    private com.pspdfkit.internal.ef colors;

    public ThemedToolbar(Context context, AttributeSet attributeSet) {
        // The wrapping has to happen inside the super argument, since no code can run before
        // super; attributes are then resolved against the wrapped theme.
        super(new ContextThemeWrapper(context, com.pspdfkit.internal.ff.b(context)), attributeSet);
        this.applyTheme();
    }

    public ThemedToolbar(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(new ContextThemeWrapper(context, com.pspdfkit.internal.ff.b(context)), attributeSet, defStyleAttr);
        this.applyTheme();
    }

    public ThemedToolbar(Context context) {
        super(new ContextThemeWrapper(context, com.pspdfkit.internal.ff.b(context)));
        this.applyTheme();
    }

    /**
     * This runs after super returns, so getContext() here already gives the themed wrapper.
     */
    private void applyTheme() {
        com.pspdfkit.internal.l themeSource = new com.pspdfkit.internal.l(this.getContext());
        this.colors = themeSource.c();
        this.setBackgroundColor(this.colors.a());
        // The value from b() is used as a popup theme resource, not as a color.
        this.setPopupTheme(this.colors.b());
        this.setTitleTextColor(this.colors.c());
    }
}
