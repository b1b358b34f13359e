package o;

public final class DefaultParagraphs {
    private static final Typography DEFAULT_PARAGRAPH;

    /**
     * Built once in the static initializer, so every call returns the same shared instance.
     */
    public static final Typography getDefault() {
        return DEFAULT_PARAGRAPH;
    }

    static {
        FontFamily.Companion familyCompanion = FontFamily.Companion;
        SystemFontFamily fontFamily = ((FontFamily.Companion) null).getDefault();

        FontWeight.Companion weightCompanion = FontWeight.Companion;
        FontWeight fontWeight = ((FontWeight.Companion) null).getDefault();

        // 16.0f in the low 32 bits, unit type 1 in the high 32 bits
        long fontSize = TextUnit.of(Float.floatToIntBits(16.0F) & 0xffffffffL | 0x100000000L);


        TextStyle style = new TextStyle(0L, fontSize, fontWeight, null, null,
                (FontFamily)fontFamily, null, 0L, null, null, null, 0L, null, null,
                null, null, 0L, null, null, null, null, null, 4194265, null);

        // Only one text-style slot is filled, with a size of 16 units. Every other slot stays
        // null.
        DEFAULT_PARAGRAPH = new Typography(null, null, null, null,
                null, null, null, null, null, style, null, null, null, null,
                15871, null);
    }

}
