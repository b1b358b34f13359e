/*
 * Removes every char that Character.isWhitespace accepts in one pass, returning null or empty
 * input unchanged.
 */
package o;

public final class WhitespaceStripper {
  public static String removeWhitespace(String string) {
    if (string == null || string.length() == 0) {
      return string;
    }
    int l = string.length();
    char[] shortOutput = new char[l];
    int counter = 0;
    for (int i = 0; i < l; i++) {
      if (!Character.isWhitespace(string.charAt(i))) {
        shortOutput[counter] = string.charAt(i);
        counter++;
      }
    }
    // For example, "a b" keeps 2 of 3 chars and yields a new "ab", while "ab" keeps 2 of 2 and
    // returns the same instance.
    if (counter == l) {
      return string;
    }
    return new String(shortOutput, 0, counter);
  }
}
