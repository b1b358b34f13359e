/*
 * Builds a remembered PackedStateImpl from five packed color values inside a Composer replaceable
 * group. Any argument whose flag bit is set is replaced by a default read from StateProvider. The
 * five resolved values act as change keys, so the stored instance is rebuilt only when a key
 * changed or nothing was remembered yet.
 */
package o;

public final class PackedStateRemember {

    public static final int DEFAULT_FLAGS = 0;
    public static final PackedStateRemember INSTANCE = new PackedStateRemember();

    private PackedStateRemember() { }

    // Each set bit in flags replaces the matching argument with its default value.
    public static PackedState rememberPacked(long r, long g,
                                      long b, long a, long t,
                                      Composer composer, int flags) {
        long tempR = r;
        long tempG = g;
        long tempB = b;
        long tempA = a;
        long tempT = t;

        // This group is opened here and closed just before returning, so the default reads and the
        // remembered slot sit in one group; start and end calls must stay paired.
        composer.startReplaceableGroup(469524104);
        if (((flags & 0x1) > 0)) {tempR = ((PackedColor) ((ValueHolder) StateProvider.provide(composer).zState).getValue()).packedValue;}
        if (((flags & 0x2) > 0)) {tempG = PackedColor.withAlpha(((PackedColor) ((ValueHolder) StateProvider.provide(composer).yState).getValue()).packedValue, 0.6f);}
        if (((flags & 0x4) > 0)) {tempB = ((PackedColor) ((ValueHolder) StateProvider.provide(composer).xState).getValue()).packedValue;}
        if (((flags & 0x8) > 0)) {tempA = PackedColor.withAlpha(((PackedColor) ((ValueHolder) StateProvider.provide(composer).yState).getValue()).packedValue, ValueHelper.alphaFor(composer,0x6));}
        // This default derives from tempR after the 0x1 check has resolved it; for example, flags
        // 0x11 takes the default r and then applies the alpha to that value.
        if (((flags & 0x10 ) > 0)) {tempT = PackedColor.withAlpha(tempR, ValueHelper.alphaFor(composer,0x6));}

        Object[] keys = new Object[] {PackedColor.toComparable(tempR),
                PackedColor.toComparable(tempG),
                PackedColor.toComparable(tempB),
                PackedColor.toComparable(tempA),
                PackedColor.toComparable(tempT)};
        composer.startReplaceableGroup(-568225417);
        boolean invalid = false;
        // Because |= does not short-circuit, changed() is called once for each of the five keys in
        // order, even after an earlier key differed.
        for(int i = 0; i < 5; i++) {
            Object key = keys[i];
            invalid |= composer.changed(key);
        }
        Object value = composer.rememberedValue();
        // EMPTY means nothing has been stored in this slot yet, so the first composition always
        // builds the state.
        if (invalid || value == Composer.Companion.getEMPTY()) {
            value = new PackedStateImpl(tempB,
                    PackedColor.withAlpha(tempB, 0.0f),
                    tempR,
                    PackedColor.withAlpha(tempR, 0.0f),
                    tempA,
                    PackedColor.withAlpha(tempA, 0.0f),
                    tempT,
                    tempR, tempG, tempA, tempT,
                    null
            );
            composer.updateRememberedValue(value);
        }
        composer.endReplaceableGroup();
        PackedStateImpl remembered = (PackedStateImpl) value;
        composer.endReplaceableGroup();
        return remembered;

    }
}
