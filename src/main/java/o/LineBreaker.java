/*
 * Chooses among six modes by a look-ahead cost estimate. computeBreak walks the text from position
 * i and adds a fractional cost per mode for each character. From the fourth character on, it
 * passes the costs to findMinimums, which rounds them up, and stops as soon as one mode clearly
 * wins. throwIllegalCharacter reports a rejected character with its four-digit hex code.
 */
package o;

import java.util.Arrays;

public final class LineBreaker {

  // Estimates the cost of each of the six modes over the text from position i onward and returns the cheapest one.
  static int computeBreak(CharSequence charSequence, int i, int j) {
    // With nothing left to read, the current mode j is kept.
    if (i >= charSequence.length()) {
      return j;
    }
    float[] costs;
    // Start costs charge for leaving mode j: with j = 0, mode 0 is free and the others cost 1
    // (mode 5 costs 1.25); otherwise mode j is free, mode 0 costs 1 and the rest cost 2 (mode 5
    // costs 2.25).
    if (j == 0) {
      costs = new float[]{0.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.25F};
    } else {
      costs = new float[]{1.0F, 2.0F, 2.0F, 2.0F, 2.0F, 2.25F};
      costs[j] = 0.0F;
    }
    int l = 0;
    while (true) {
      int j1 = i + l;
      // The text ended before any early decision, so pick from the final rounded costs. Mode 0
      // wins any tie it is part of, modes 5, 4, 2 and 3 win only as the sole minimum, and mode 1
      // is the fallback.
      if (j1 == charSequence.length()) {
        byte[] minCounts = new byte[6];
        int[] roundedCosts = new int[6];
        int min = findMinimums(costs, roundedCosts, minCounts);
        int k1 = 0;
        for (int i2 = 0; i2 < 6; i2++) {
          k1 += minCounts[i2];
        }
        if (roundedCosts[0] == min) {
          return 0;
        }
        if (k1 == 1 && minCounts[5] > 0) {
          return 5;
        }
        if (k1 == 1 && minCounts[4] > 0) {
          return 4;
        }
        if (k1 == 1 && minCounts[2] > 0) {
          return 2;
        }
        if (k1 == 1 && minCounts[3] > 0) {
          return 3;
        }
        return 1;
      }
      char c = charSequence.charAt(j1);
      l++;
      if (c >= '0' && c <= '9') {
        // Digits cost half a unit each, so two digits cost 1. Any other character first rounds a
        // pending half up, then adds 2 for 0x80-0xFF or 1 otherwise. For example, "1A" gives 0.5,
        // then ceil 1 plus 1 = 2.
        costs[0] = (float) (costs[0] + 0.5);
      } else if (c >= '\u0080' && c <= '\u00ff') {
        costs[0] = (int) Math.ceil(costs[0]);
        costs[0] = costs[0] + 2.0F;
      } else {
        costs[0] = (int) Math.ceil(costs[0]);
        costs[0] = costs[0] + 1.0F;
      }
      if (isSpaceDigitUpper(c)) {
        // Cheap characters cost 2/3 each, so three cost 2; other characters cost 4/3, or 8/3 for
        // the 0x80-0xFF range.
        costs[1] += 0.6666667F;
      } else if (c >= '\u0080' && c <= '\u00ff') {
        costs[1] += 2.6666667F;
      } else {
        costs[1] += 1.3333334F;
      }
      if (isSpaceDigitLower(c)) {
        costs[2] += 0.6666667F;
      } else if (c >= '\u0080' && c <= '\u00ff') {
        costs[2] += 2.6666667F;
      } else {
        costs[2] += 1.3333334F;
      }
      if (isBreakOrAlnum(c)) {
        costs[3] += 0.6666667F;
      } else if (c >= '\u0080' && c <= '\u00ff') {
        costs[3] += 4.3333335F;
      } else {
        costs[3] += 3.3333333F;
      }
      if (c >= ' ' && c <= '^') {
        costs[4] += 0.75F;
      } else if (c >= '\u0080' && c <= '\u00ff') {
        costs[4] += 4.25F;
      } else {
        costs[4] += 3.25F;
      }
      // Mode 5 costs one unit per character whatever its value.
      costs[5] += 1.0F;
      // No decision is made before four characters, so a short run can't switch the mode early.
      if (l >= 4) {
        int[] roundedCosts = new int[6];
        byte[] minCounts = new byte[6];
        findMinimums(costs, roundedCosts, minCounts);
        int k1 = 0;
        for (int i2 = 0; i2 < 6; i2++) {
          k1 += minCounts[i2];
        }
        int firstCost = roundedCosts[0];
        int lastCost = roundedCosts[5];
        // Mode 0 wins only when its rounded cost is strictly below all five others.
        if (firstCost < lastCost && firstCost < roundedCosts[1] && firstCost < roundedCosts[2]
            && firstCost < roundedCosts[3] && firstCost < roundedCosts[4]) {
          return 0;
        }
        // Mode 5 is returned when it is strictly cheaper than mode 0, or when none of modes 1 to 4
        // shares the minimum.
        if (lastCost >= firstCost) {
          byte count1 = minCounts[1];
          byte count2 = minCounts[2];
          byte count3 = minCounts[3];
          byte count4 = minCounts[4];
          if (count1 + count2 + count3 + count4 != 0) {
            if (k1 == 1 && count4 > 0) {
              return 4;
            }
            if (k1 == 1 && count2 > 0) {
              return 2;
            }
            if (k1 == 1 && count3 > 0) {
              return 3;
            }
            int cost1 = roundedCosts[1];
            int l1 = cost1 + 1;
            // Mode 1 needs a margin: its cost plus one must still beat modes 0, 5, 4 and 2. Cost 3
            // against 4 fails this test, and 3 against 5 passes.
            if (l1 < firstCost && l1 < lastCost && l1 < roundedCosts[4] && l1 < roundedCosts[2]) {
              int cost3 = roundedCosts[3];
              if (cost1 < cost3) {
                return 1;
              }
              if (cost1 == cost3) {
                // On a tie between modes 1 and 3, scan from i + l + 1 through characters that
                // isBreakOrAlnum accepts. Meeting '\r', '*' or '>' chooses 3; any other character
                // stops the scan and picks 1.
                for (int j2 = i + l + 1; j2 < charSequence.length(); j2++) {
                  char next = charSequence.charAt(j2);
                  if (next == '\r' || next == '*' || next == '>') {
                    return 3;
                  }
                  if (!isBreakOrAlnum(next)) {
                    break;
                  }
                }
                return 1;
              }
            }
            // No winner yet, so read the next character with the costs built so far.
            continue;
          }
        }
        return 5;
      }
    }
  }

  /**
   * Rounds each cost up into roundedCosts and marks in minCounts every mode equal to the smallest
   * value, clearing earlier marks when a smaller one appears. It returns that minimum. For
   * example, {2.1, 3, 3, 4, 5, 3} rounds to {3, 3, 3, 4, 5, 3}, marks modes 0, 1, 2 and 5, and
   * returns 3.
   */
  private static int findMinimums(float[] costs, int[] roundedCosts, byte[] minCounts) {
    int i = Integer.MAX_VALUE;
    Arrays.fill(minCounts, (byte) 0);
    for (int j = 0; j < 6; j++) {
      int k = (int) Math.ceil(costs[j]);
      roundedCosts[j] = k;
      if (i > k) {
        Arrays.fill(minCounts, (byte) 0);
        i = k;
      }
      if (i == k) {
        minCounts[j] = (byte) (minCounts[j] + 1);
      }
    }

    return i;
  }

  /**
   * Always throws; the hex code is left-padded to four digits, so 'é' (0xe9) prints as 00e9.
   */
  static void throwIllegalCharacter(char c) {
    String s = Integer.toHexString(c);
    String s1 = "0000".substring(0, 4 - s.length()) + s;
    throw new IllegalArgumentException("Illegal character: " + c + "" + s1 + ')');
  }

  private static boolean isSpaceDigitUpper(char c) {
    return c == ' ' || c >= '0' && c <= '9' || c >= 'A' && c <= 'Z';
  }

  private static boolean isSpaceDigitLower(char c) {
    return c == ' ' || c >= '0' && c <= '9' || c >= 'a' && c <= 'z';
  }

  /**
   * Characters that mode 3 counts as cheap: CR, '*', '>', space, digits and uppercase letters.
   */
  private static boolean isBreakOrAlnum(char c) {
    return c == '\r' || c == '*' || c == '>' || c == ' ' || c >= '0' && c <= '9' || c >= 'A' && c <= 'Z';
  }
}
