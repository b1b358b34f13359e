package o;

/**
 * Lists the available font faces and names one of them as the default.
 */
public interface FontProvider extends BaseProvider {
    public java.util.List<FontFace> getAvailableFonts();
    public FontFace getDefaultFont();
}
