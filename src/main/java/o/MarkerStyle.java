/*
 * Parses a case-insensitive, whitespace-separated style string into three integer codes: marker
 * shape, fill and position. Tokens are matched against fixed keyword sets and unknown tokens are
 * ignored. Each attribute falls back to a default when none of its keywords appears. An "auto" or
 * "none" token overrides any fill or shape tokens.
 */
package o;

import android.text.TextUtils;

import com.google.common.collect.ImmutableSet;

import java.util.Iterator;
import java.util.Set;
import java.util.regex.Pattern;

final class MarkerStyle {
    private static final ImmutableSet<String> AUTO_NONE = ImmutableSet.of("auto", "none");
    private static final ImmutableSet<String> DOT_SHAPES = ImmutableSet.of("dot", "sesame", "circle");
    private static final ImmutableSet<String> FILL_STYLES = ImmutableSet.of("filled", "open");
    private static final ImmutableSet<String> POSITIONS = ImmutableSet.of("after", "before", "outside");
    public final int fill;
    public final int marker;
    public final int position;
    private static final Pattern WHITESPACE = Pattern.compile("\\s+");

    /**
     * Arguments are in the order marker, fill, position, and parse passes them in that order.
     */
    private MarkerStyle(int i, int i2, int i3) {
        this.marker = i;
        this.fill = i2;
        this.position = i3;
    }

    // Returns a live view of the elements contained in both sets.
    private static Set intersection(Set set1, Set set2) {
        if (set1 == null) {
            throw new NullPointerException("set1");
        }
        if (set2 == null) {
            throw new NullPointerException("set2");
        }
        // Guava's view iterates in set1's order, so when several keywords of one set appear, the
        // first in the keyword set's declared order wins. For example, "before after" picks
        // "after".
        return com.google.common.collect.Sets.intersection(set1, set2);
    }

    public static MarkerStyle parse(String str) {
        int i;
        int i2;
        int i3;
        // Null or blank input yields null rather than a default style.
        if (str == null) {
            return null;
        }
        String normalized = com.google.common.base.Ascii.toLowerCase(str.trim());
        if (normalized.isEmpty()) {
            return null;
        }
        // Duplicate tokens collapse, and the tokens' own order is irrelevant because matching goes
        // through intersection.
        ImmutableSet tokens = ImmutableSet.copyOf(TextUtils.split(normalized, WHITESPACE));
        Iterator positionIterator = intersection(POSITIONS, tokens).iterator();
        // With no position keyword, "outside" is used.
        String str2 = (String) (positionIterator.hasNext() ? positionIterator.next() : "outside");
        char c = 65535;
        switch (str2.hashCode()) {
            case 92734940:
                if (str2.equals("after")) {
                    c = 0;
                    break;
                }
                break;
            case -1392885889:
                if (str2.equals("before")) {
                    c = 2;
                    break;
                }
                break;
            case -1106037339:
                if (str2.equals("outside")) {
                    c = 1;
                    break;
                }
                break;
        }
        // Maps after to 2, outside to -2 and before to 1. The default branch cannot be reached,
        // because str2 always comes from POSITIONS.
        switch (c) {
            case 0:
                i = 2;
                break;
            case 1:
                i = -2;
                break;
            case 2:
                i = 1;
                break;
            default:
                i = 1;
                break;
        }
        Set matches = intersection(AUTO_NONE, tokens);
        // With "auto" or "none", fill is 0 and marker is -1 for auto or 0 for none. Any fill or
        // shape tokens are ignored, and if both keywords appear, "auto" wins by set order.
        if (!matches.isEmpty()) {
            String str3 = (String) matches.iterator().next();
            int i4 = -1;
            switch (str3.hashCode()) {
                case 3005871:
                    if (str3.equals("auto")) {
                        i4 = 0;
                        break;
                    }
                    break;
                case 3387192:
                    if (str3.equals("none")) {
                        i4 = 1;
                        break;
                    }
                    break;
            }
            switch (i4) {
                case 0:
                    i3 = -1;
                    i2 = 0;
                    break;
                case 1:
                    i3 = 0;
                    i2 = 0;
                    break;
                default:
                    i3 = -1;
                    i2 = 0;
                    break;
            }
        } else {
            String str4;
            matches = intersection(FILL_STYLES, tokens);
            Set intersection = intersection(DOT_SHAPES, tokens);
            // With no fill and no shape keyword, the result matches "auto": fill 0 and marker -1.
            if (matches.isEmpty() && intersection.isEmpty()) {
                i2 = 0;
                i3 = -1;
            } else {
                int i5;
                int i6;
                Iterator fillIterator = matches.iterator();
                // A missing fill defaults to "filled" and a missing shape to "circle", so "open"
                // alone gives fill 2 and marker 1.
                str4 = (String) (fillIterator.hasNext() ? fillIterator.next() : "filled");
                int i7 = -1;
                switch (str4.hashCode()) {
                    case -1274499742:
                        if (str4.equals("filled")) {
                            i7 = 0;
                            break;
                        }
                        break;
                    case 3417674:
                        if (str4.equals("open")) {
                            i7 = 1;
                            break;
                        }
                        break;
                }
                // Fill codes are filled 1 and open 2.
                switch (i7) {
                    case 0:
                        i5 = 1;
                        break;
                    case 1:
                        i5 = 2;
                        break;
                    default:
                        i5 = 1;
                        break;
                }
                Iterator shapeIterator = intersection.iterator();
                str4 = (String) (shapeIterator.hasNext() ? shapeIterator.next() : "circle");
                i7 = -1;
                switch (str4.hashCode()) {
                    case 99657:
                        if (str4.equals("dot")) {
                            i7 = 0;
                            break;
                        }
                        break;
                    case -905816648:
                        if (str4.equals("sesame")) {
                            i7 = 1;
                            break;
                        }
                        break;
                    case -1360216880:
                        if (str4.equals("circle")) {
                            i7 = 2;
                            break;
                        }
                        break;
                }
                // Shape codes are dot 2, sesame 3 and circle 1.
                switch (i7) {
                    case 0:
                        i6 = 2;
                        break;
                    case 1:
                        i6 = 3;
                        break;
                    case 2:
                        i6 = 1;
                        break;
                    default:
                        i6 = 1;
                        break;
                }
                i3 = i6;
                i2 = i5;
            }
        }
        // Worked example: " Open Sesame After " lowercases to the tokens open, sesame and after,
        // giving marker 3, fill 2 and position 2.
        return new MarkerStyle(i3, i2, i);
    }
}
