package o;

import android.os.Bundle;

public final class setImageState implements buildInlineRoundImageDrawable {
    public static final setImageState DEFAULT = new setImageState();
    private static final String KEY_EFFECT_TYPE = StringTable.fieldKey(0);
    private static final String KEY_VALUE = StringTable.fieldKey(1);
    private static final String KEY_INDEX = StringTable.fieldKey(2);
    private static final String KEY_SCALE = StringTable.fieldKey(3);
    public final int effectType;
    public final int index;
    public final float scale;
    public final int value;

    static {
        buildInlineRoundImageDrawable.native_onBookmarkMouseUpEvent creator = (Bundle bundle) -> new setImageState(bundle.getInt(setImageState.KEY_EFFECT_TYPE, 0), bundle.getInt(setImageState.KEY_VALUE, 0), bundle.getInt(setImageState.KEY_INDEX, 0), bundle.getFloat(setImageState.KEY_SCALE, 1.0f));
    }

    private setImageState() {
        this(0, 0, 0, 1.0f);
    }

    public setImageState(int effectType, int value, int index, float scale) {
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
        if (!(obj instanceof setImageState)) {
            return false;
        }
        setImageState other = (setImageState) obj;
        return this.effectType == other.effectType && this.value == other.value && this.index == other.index && this.scale == other.scale;
    }

    @Override
    public final int hashCode() {
        return ((((((this.effectType + 217) * 31) + this.value) * 31) + this.index) * 31) + Float.floatToRawIntBits(this.scale);
    }
}
