/*
 * An immutable value of four numbers (an effect type, a value, an index and a scale) that a Bundle
 * can be read back into under four keys taken from StringTable. DEFAULT holds zeros and a scale of
 * 1.0, the same fallbacks used for any key the Bundle lacks; equals and hashCode both cover all
 * four fields.
 */
package o;

import android.os.Bundle;

public final class VideoSize implements Bundleable {
    public static final VideoSize DEFAULT = new VideoSize();
    private static final String KEY_EFFECT_TYPE = StringTable.fieldKey(0);
    private static final String KEY_VALUE = StringTable.fieldKey(1);
    private static final String KEY_INDEX = StringTable.fieldKey(2);
    private static final String KEY_SCALE = StringTable.fieldKey(3);
    public final int effectType;
    public final int index;
    public final float scale;
    public final int value;

    static {
        Bundleable.Creator creator = (Bundle bundle) -> new VideoSize(bundle.getInt(VideoSize.KEY_EFFECT_TYPE, 0), bundle.getInt(VideoSize.KEY_VALUE, 0), bundle.getInt(VideoSize.KEY_INDEX, 0), bundle.getFloat(VideoSize.KEY_SCALE, 1.0f));
    }

    private VideoSize() {
        this(0, 0, 0, 1.0f);
    }

    public VideoSize(int effectType, int value, int index, float scale) {
        this.effectType = effectType;
        this.value = value;
        this.index = index;
        this.scale = scale;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoSize)) {
            return false;
        }
        VideoSize other = (VideoSize) obj;
        return this.effectType == other.effectType && this.value == other.value && this.index == other.index && this.scale == other.scale;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with a factor of 31, the scale by its raw bits; for DEFAULT that
        // gives ((217 * 31) * 31) * 31 = 6464647, plus 1065353216 for 1.0f, which makes
        // 1071817863.
        return ((((((this.effectType + 217) * 31) + this.value) * 31) + this.index) * 31) + Float.floatToRawIntBits(this.scale);
    }
}
