/*
 * Single shared int predicate that accepts exactly 0 and 1; every other input, negatives included,
 * gives false.
 */
package app;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuj;

final class ZeroOrOnePredicate implements zbuj {
    static final zbuj INSTANCE = new ZeroOrOnePredicate();

    private ZeroOrOnePredicate() {  }

    @Override
    public final boolean zba(final int input) { return input == 0 || input == 1; }
}
