/*
 * Registers a tilde delimiter processor with the commonmark parser builder; when an opening and
 * closing tilde run match, the nodes between them are moved under a new StrikethroughNode placed
 * right after the opener.
 */
package app;

import org.commonmark.node.Node;
import org.commonmark.node.Text;
import org.commonmark.parser.Parser;
import org.commonmark.parser.delimiter.DelimiterProcessor;
import org.commonmark.parser.delimiter.DelimiterRun;

/** The parser extension for ~~strikethrough~~: two or more tildes on each side. */
public final class StrikethroughExtension implements Parser.ParserExtension {
    @Override
    public void extend(Parser.Builder parserBuilder) {
        parserBuilder.customDelimiterProcessor(new TildeProcessor());
    }

    private static final class TildeProcessor implements DelimiterProcessor {
        @Override
        public char getOpeningCharacter() {
            return '~';
        }

        @Override
        public char getClosingCharacter() {
            return '~';
        }

        @Override
        public int getMinLength() {
            return 2;
        }

        @Override
        public int getDelimiterUse(DelimiterRun opener, DelimiterRun closer) {
            // Both runs need at least two tildes and a match uses exactly two from each, so a
            // three-tilde run keeps one tilde over.
            return opener.length() >= 2 && closer.length() >= 2 ? 2 : 0;
        }

        @Override
        public void process(Text opener, Text closer, int delimiterUse) {
            // Everything between the tildes moves into the strikethrough node.
            Node strikethrough = new StrikethroughNode();
            Node child = opener.getNext();
            while (child != null && child != closer) {
                // The next node is read first because appendChild detaches child from its
                // siblings, changing its next link.
                Node next = child.getNext();
                strikethrough.appendChild(child);
                child = next;
            }
            opener.insertAfter(strikethrough);
        }
    }
}
