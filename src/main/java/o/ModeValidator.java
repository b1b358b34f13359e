/*
 * Singleton predicate that accepts only the integer codes 0 through 3 and rejects every other
 * value.
 */
package o;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuj;

final class ModeValidator implements zbuj {
    static final zbuj INSTANCE = new ModeValidator();

    private ModeValidator() {
    }

    @Override
    public final boolean zba(int i) {
        return i == 0 || i == 1 || i == 2 || i == 3;
    }
}
