/*
 * Recognises a line that forms a thematic break and supplies its block parser. The nested Parser
 * scans the line in tryStart. On a match it returns a block start that holds a fresh
 * ThematicBreakFactory and is positioned at the end of the line. The factory's getParser returns
 * its ChildCancelledException, and findBlockStart returns null for every line.
 */
package o;
import org.commonmark.parser.block.BlockStart;

public final class ThematicBreakFactory extends HkdfPrfKeyFormatOrBuilder {
    private final ChildCancelledException parser = new ChildCancelledException();

    @Override
    public final ParsedBlock getParser() {
        return this.parser;
    }

    @Override
    public final BlockContinuation findBlockStart(LineState state) {
        return null;
    }

    public static final class Parser extends AbstractBlockFactory {
        // A line of three or more '-', '_' or '*' (only one kind), with optional spaces or tabs, starts a break.
        @Override
        public final BlockStart tryStart(LineState state, ActiveBlock activeBlock) {
            int minCount;
            boolean onlyDashes;
            boolean onlyUnderscores;
            boolean onlyStars = true;
            // An indent of four or more columns makes the line indented code in CommonMark, so it
            // can't be a break.
            if (state.getIndent() >= 4) {
                return null;
            }
            int index = state.getNextNonSpaceIndex();
            CharSequence line = state.getLine();
            int length = line.length();
            int dashes = 0;
            int underscores = 0;
            int stars = 0;
            // The scan runs from the first non-space character to the end of the line. Tabs (9)
            // and spaces (32) are skipped, and '*' (42), '-' (45) and '_' (95) are counted. Any
            // other character rejects the line at once.
            while (index < length) {
                char charAt = line.charAt(index);
                if (charAt != 9 && charAt != 32) {
                    if (charAt == 42) {
                        stars++;
                    } else if (charAt == 45) {
                        dashes++;
                    } else if (charAt != 95) {
                        return null;
                    } else {
                        underscores++;
                    }
                }
                index++;
            }
            // Each flag needs at least three of its own character and none of the other two. For
            // example, "- - -" counts 3 dashes and sets onlyDashes, "**_" mixes kinds and fails,
            // and "__" has only 2 and fails.
            if (dashes < 3 || underscores != 0 || stars != 0) {
                onlyDashes = false;
                minCount = 3;
            } else {
                onlyDashes = true;
                minCount = 3;
            }
            if (underscores < minCount || dashes != 0 || stars != 0) {
                onlyUnderscores = false;
            } else {
                onlyUnderscores = true;
            }
            if (stars < minCount || dashes != 0 || underscores != 0) {
                onlyStars = false;
            }
            if (onlyDashes || onlyUnderscores || onlyStars) {
                MemberScopeCompanion[] companions = {new ThematicBreakFactory()};
                // The start index is the line's full length, so the whole line is consumed by the
                // break.
                return new SQLException(companions).atIndex(line.length());
            }
            return null;
        }
    }
}
