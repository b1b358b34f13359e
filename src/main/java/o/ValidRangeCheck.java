/*
 * Singleton zbuj whose zba accepts exactly the integers 0 through 4 and rejects any other value.
 */
package o;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuj;

final class ValidRangeCheck implements zbuj {
    static final zbuj INSTANCE = new ValidRangeCheck();

    private ValidRangeCheck() {
    }

    @Override // com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuj
    public final boolean zba(int i) {
        return i == 0 || i == 1 || i == 2 || i == 3 || i == 4;
    }
}
