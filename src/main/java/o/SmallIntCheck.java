/*
 * Singleton zbuj predicate whose zba accepts exactly the integers 0, 1 and 2 and rejects every
 * other value.
 */
package o;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuj;

final class SmallIntCheck implements zbuj {
    /**
     * The constructor is private, so this is the only instance.
     */
    static final zbuj INSTANCE = new SmallIntCheck();

    private SmallIntCheck() {
    }

    @Override
    public final boolean zba(int i) {
        switch (i) {
            case 0:
            case 1:
            case 2:
                return true;
            default:
                return false;
        }
    }
}
