/*
 * Declares building a StaticLayout from parameters and then applying it.
 */
package o;

import android.text.StaticLayout;

interface TextLayoutHelper {
    StaticLayout createLayout(TextLayoutParams params);
    boolean applyLayout(StaticLayout layout, boolean useEmojiCompat);
}
