/*
 * Merges two strings by alternating their characters, starting with the first string, which must
 * be as long as the second or one longer.
 */
package o;

public final class StringInterleaver
{
    static String interleave(final String s, final String s2) {
        final int n = s.length() - s2.length();
        // Example: "ace" and "bd" differ by 1 and give "abcde"; "ab" with "abc" gives -1 and is
        // rejected.
        if (n < 0 || n > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        final java.lang.StringBuilder sb = new java.lang.StringBuilder(s.length() + s2.length());
        for (int i = 0; i < s.length(); ++i) {
            sb.append(s.charAt(i));
            if (s2.length() > i) {
                sb.append(s2.charAt(i));
            }
        }
        return sb.toString();
    }
}
