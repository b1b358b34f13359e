/*
 * Singleton zbuj predicate whose zba accepts only the ints 0 and 1.
 */
package o;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuj;

final class ZeroOrOneFilter implements zbuj {
  static final zbuj INSTANCE = new ZeroOrOneFilter();

  @Override
  public final boolean zba(int i) {
    return i == 0 || i == 1;
  }

  private ZeroOrOneFilter() {
  }
}
