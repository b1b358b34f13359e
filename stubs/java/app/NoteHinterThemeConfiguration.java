// Stand-in for the PDF SDK, which no registry serves; the theme of the note hinter icons: their size
// (the icon's own, or the one given), colour and alpha, and their drawables.
package app;

public class NoteHinterThemeConfiguration {
    /** The icon of a note hinter, and the one of an annotation with comments. */
    public final int primaryResId;
    public final int secondaryResId;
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
        this.primaryResId = com.pspdfkit.R.drawable.pspdf__ic_replies;
        this.secondaryResId = com.pspdfkit.R.drawable.pspdf__ic_replies;
    }

    /** The default theme: the icons at their own size, in the theme's text colour, opaque. */
    public NoteHinterThemeConfiguration(android.content.Context context) {
        this(true, 0, 0, com.pspdfkit.internal.pk.a(context).a(), 255);
    }
}
