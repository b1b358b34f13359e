/*
 * Singleton zbuj predicate that accepts only the integers 0 and 1 and rejects every other value.
 */
package o;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuj;

final class ZeroOrOneValidator implements zbuj {
    static final zbuj INSTANCE = new ZeroOrOneValidator();

    private ZeroOrOneValidator() {
    }

    @Override
    public final boolean zba(int i) {
        return i == 0 || i == 1;
    }
}
