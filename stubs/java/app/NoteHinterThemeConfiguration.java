// Stand-in for the PDF SDK, which no registry serves; the theme of the note hinter icons: their size
// (the icon's own, or the one given), colour and alpha.
package app;

public class NoteHinterThemeConfiguration {
    public final boolean useIntrinsicSize;
    public final int iconWidth;
    public final int iconHeight;
    public final int iconColor;
    public final int iconAlpha;

    public NoteHinterThemeConfiguration(boolean useIntrinsicSize, int iconWidth, int iconHeight, int iconColor, int iconAlpha) {
        this.useIntrinsicSize = useIntrinsicSize;
        this.iconWidth = iconWidth;
        this.iconHeight = iconHeight;
        this.iconColor = iconColor;
        this.iconAlpha = iconAlpha;
    }
}
