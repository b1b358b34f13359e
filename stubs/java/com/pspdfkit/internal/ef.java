// Stand-in for the PDF SDK's toolbar colours (com.pspdfkit.internal.ef), which no registry serves:
// a: background colour, b: popup theme, c: title colour.
package com.pspdfkit.internal;

public final class ef {
    private final int background;
    private final int popupTheme;
    private final int titleColor;

    public ef(int background, int popupTheme, int titleColor) {
        this.background = background;
        this.popupTheme = popupTheme;
        this.titleColor = titleColor;
    }

    public int a() {
        return background;
    }

    public int b() {
        return popupTheme;
    }

    public int c() {
        return titleColor;
    }
}
