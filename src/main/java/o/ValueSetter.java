/*
 * Typed setter that stores a value under a Compose SemanticsPropertyKey; T ties the value's type
 * to the key.
 */
package o;

import androidx.compose.ui.semantics.SemanticsPropertyKey;

public interface ValueSetter {
    <T> void setValue(SemanticsPropertyKey<T> key, T value);
}
