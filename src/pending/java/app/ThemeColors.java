package app;

public final class ThemeColors {
    private static final long colorA = ColorValue.fromBits(kotlin.ULong.constructor_impl(kotlin.ULong.constructor_impl(kotlin.ULong.constructor_impl(4290479868L) & 4294967295L) << 32));
    private static final long colorB = ColorValue.fromBits(kotlin.ULong.constructor_impl(kotlin.ULong.constructor_impl(kotlin.ULong.constructor_impl(4284612846L) & 4294967295L) << 32));
    private static final long colorC = ColorValue.fromBits(kotlin.ULong.constructor_impl(kotlin.ULong.constructor_impl(kotlin.ULong.constructor_impl(4281794739L) & 4294967295L) << 32));
    private static final long colorD = ColorValue.fromBits(kotlin.ULong.constructor_impl(kotlin.ULong.constructor_impl(kotlin.ULong.constructor_impl(4278442693L) & 4294967295L) << 32));

    public static final long colorA() {
        return colorA;
    }

    public static final long colorB() {
        return colorB;
    }

    public static final long colorC() {
        return colorC;
    }

    public static final long colorD() {
        return colorD;
    }
}
