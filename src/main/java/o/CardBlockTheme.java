/*
 * Plain mutable holder for a card's colors, spacing, border and shadow settings; callers read and
 * write the public fields directly.
 */
package o;

public final class CardBlockTheme {
    public int backgroundColor;
    public int borderColor;
    public int textColor;
    public boolean hasBorder;
    public int padding;
    public int strokeWidth;
    public int cornerRadius;
    public int margin;
    public int[] gradientColors;
    public int elevation;
    public boolean hasShadow;
}
