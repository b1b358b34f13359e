package o;

import io.noties.markwon.core.MarkwonTheme;

/** A span styled by the markdown theme it is made with. */
public class StyledSpan {
    public final MarkwonTheme theme;

    public StyledSpan(MarkwonTheme theme) {
        this.theme = theme;
    }
}
