/*
 * Splits a text into chunks of at least 50000 characters for the first and 20000 for each later
 * one, each extended to a line break. It also records the line number where each chunk begins;
 * null text throws.
 */
package app;

import java.util.LinkedList;

public final class ChunkedText {
    java.util.List<String> lines;
    private int lineLimit = 20000;
    private int firstLineLimit = 50000;
    int[] offsets;
    int padding = 0;

    public ChunkedText(String str) {
        if (str != null) {
            this.lines = new LinkedList();
            int i = 0;
            // Each chunk ends at the first line break after the size limit
            while (i < str.length()) {
                int length = this.lineLimit + i;
                if (i == 0) {
                    length = this.firstLineLimit + i;
                }
                int indexOf = str.indexOf("\n", length);
                if (indexOf < 0) {
                    indexOf = str.length();
                }
                if (indexOf > length) {
                    length = indexOf;
                }
                if (length > str.length()) {
                    length = str.length();
                }
                this.lines.add(str.substring(i, length));
                // Stepping one past the end drops the line break at the cut: a break at 50010
                // gives chunk [0,50010), and the next chunk starts at 50011.
                i = length + 1;
            }
            // An empty string never enters the loop, so one empty chunk keeps offsets non-empty.
            if (i == 0) {
                this.lines.add("");
            }
            this.offsets = new int[this.lines.size()];
            this.offsets[0] = 0;
            // Line number at which each chunk starts
            for (int i2 = 1; i2 < this.lines.size(); i2++) {
                java.util.List<String> list = this.lines;
                int i3 = i2 - 1;
                String str2 = list.get(i3);
                // The +1 counts the line break removed at the cut, on top of the breaks inside the
                // previous chunk.
                this.offsets[i2] = this.offsets[i3] + ((str2.length() - str2.replace("\n", "").length()) + 1);
            }
        } else {
            throw new RuntimeException("text is Null");
        }
    }
}
