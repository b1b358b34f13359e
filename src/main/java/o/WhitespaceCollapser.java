/*
 * Appends text to a destination, replacing each run of whitespace with a single space. Leading
 * whitespace is dropped when the destination is empty or already ends in whitespace. A trailing
 * run adds one space only if this call appended something. Any IOException from the Appendable is
 * rethrown as a RuntimeException.
 */
package o;

import java.io.IOException;

abstract class WhitespaceCollapser {

    static final class Default extends WhitespaceCollapser {
        @Override
        final <T extends Appendable & CharSequence> void collapse(T dest, String str) {
            int origSize = dest.length();
            boolean collapsing = false;
            for (int i = 0, size = str.length(); i < size; i++) {
                char ch = str.charAt(i);
                if (Character.isWhitespace(ch)) {
                    collapsing = true;
                } else {
                    if (collapsing) {
                        int destLength = dest.length();
                        // A space goes in before the next character only if the destination is
                        // non-empty and does not already end in whitespace; so "a   b" becomes "a
                        // b", and a leading run adds nothing.
                        if (destLength > 0 && !Character.isWhitespace(dest.charAt(destLength - 1))) {
                        try {
                            dest.append(' ');
                        } catch (IOException e) {
                            throw new RuntimeException(e);
                        }}
                    }
                    try {
                        dest.append(ch);
                        collapsing = false;
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
            // Comparing with origSize stops a whitespace-only input from adding a space: "   "
            // leaves the destination as it was, while "a  " appends "a ".
            if (collapsing && origSize < dest.length()) {
                try {
                    dest.append(' ');
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    abstract <T extends Appendable & CharSequence> void collapse(T dest, String str);
}
