/*
 * Emphasis delimiter logic for a CommonMark parser where a single character both opens and closes
 * a run. getDelimiterUse decides how many characters a matched opener and closer consume, and
 * process then wraps the nodes between them in Emphasis for one character or StrongEmphasis for
 * two.
 */
package app;
import org.commonmark.parser.delimiter.DelimiterProcessor;
import org.commonmark.parser.delimiter.DelimiterRun;
import org.commonmark.node.Emphasis;
import org.commonmark.node.Node;
import org.commonmark.node.StrongEmphasis;
import org.commonmark.node.Text;

public abstract class CharDelimiterProcessor
implements DelimiterProcessor {
    private final char symbol;

    protected CharDelimiterProcessor(char c) {
        this.symbol = c;
    }

    @Override
    public final char getOpeningCharacter() {
        return this.symbol;
    }

    @Override
    public final char getClosingCharacter() {
        return this.symbol;
    }

    /**
     * Returns 0 when the runs may not pair, otherwise 2 if both still have two or more characters
     * left, else 1. Example: an opener of length 1 and a closer of original length 2 that can both
     * open and close fail all three tests (2 % 3 != 0, and 3 % 3 == 0), so the result is 0.
     */
    @Override
    public final int getDelimiterUse(DelimiterRun opener, DelimiterRun closer) {
        // Runs that may both open and close do not pair when their combined length is a multiple of 3.
        if (!opener.canClose() && !closer.canOpen() || closer.originalLength() % 3 == 0 || (opener.originalLength() + closer.originalLength()) % 3 != 0) {
            if (opener.length() >= 2 && closer.length() >= 2) {
                return 2;
            }
            return 1;
        }
        return 0;
    }

    /**
     * The opener and closer Text nodes stay where they are; only their siblings between them move.
     */
    @Override
    public final void process(Text opener, Text closer, int delimiterUse) {
        String delimiter = String.valueOf(this.symbol);
        Node emphasis = delimiterUse == 1 ? new Emphasis(delimiter) : new StrongEmphasis(new StringBuilder().append(delimiter).append(delimiter).toString());
        Node child = opener.getNext();
        // The next sibling is read first because appending a child moves it out of the original
        // sibling chain.
        while (child != null && child != closer) {
            Node next = child.getNext();
            emphasis.appendChild(child);
            child = next;
        }
        opener.insertAfter(emphasis);
    }

    @Override
    public final int getMinLength() {
        return 1;
    }
}
