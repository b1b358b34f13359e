/*
 * Parses Markdown fenced code blocks. The factory accepts a run of at least three backticks or at
 * least three tildes, indented fewer than four columns, and the parser then takes lines until a
 * closing run of the same character that is at least as long. The first line given to addLine
 * becomes the info string and later lines the content, each followed by a newline. close stores
 * the trimmed, unescaped info string and the content in the shared FenceInfo.
 */
package o;
import org.commonmark.parser.block.BlockParser;
import org.commonmark.parser.block.BlockStart;

public final class FenceParser extends BlockParser {
    /**
     * Holds the fence character, length and indent that tryContinue checks, and is returned as
     * this block's info.
     */
    final FenceInfo fenceInfo = new FenceInfo();
    private StringBuilder contentBuilder = new StringBuilder();
    private String infoString;

    public static final class Factory extends BlockStartFactory {
        @Override
        public final BlockStart tryStart(LineCursor lineCursor, ParserContext context) {
            FenceParser fenceParser;
            int indent = lineCursor.getIndent();
            // A line indented four or more columns never opens a fence.
            if (indent >= 4) {
                return null;
            }
            int start = lineCursor.getStart();
            CharSequence text = lineCursor.getText();
            int length = text.length();
            int backticks = 0;
            int tildes = 0;
            // Backticks and tildes are counted together until the first other character, so a
            // mixed run such as "~~~`x" gives 3 tildes and 1 backtick, and neither branch below
            // builds a parser.
            for (int i = start; i < length; i++) {
                char c = text.charAt(i);
                if (c == '`') {
                    backticks++;
                } else if (c == '~') {
                    tildes++;
                } else {
                    break;
                }
            }
            if (backticks >= 3 && tildes == 0) {
                // A backtick fence must not be followed by another backtick on the same line.
                boolean hasBacktick = false;
                // Example: "```js" is accepted with length 3, while "```a`b" finds a later
                // backtick and yields null.
                for (int i = start + backticks; i < length; i++) {
                    if (text.charAt(i) == '`') {
                        hasBacktick = true;
                        break;
                    }
                }
                fenceParser = hasBacktick ? null : new FenceParser('`', backticks, indent);
            } else {
                fenceParser = (tildes < 3 || backticks != 0) ? null : new FenceParser('~', tildes, indent);
            }
            if (fenceParser != null) {
                ContentParser[] parsers = {fenceParser};
                // Parsing resumes just past the fence characters, at start plus the fence length.
                return new BlockSequence(parsers).parse(start + fenceParser.fenceInfo.fenceLength);
            }
            return null;
        }
    }

    public FenceParser(char c, int i, int i2) {
        this.fenceInfo.fenceChar = c;
        this.fenceInfo.fenceLength = i;
        this.fenceInfo.indent = i2;
    }

    @Override
    public final BlockInfo getBlockInfo() {
        return this.fenceInfo;
    }

    @Override
    public final ParseResult tryContinue(LineCursor lineCursor) {
        int start = lineCursor.getStart();
        int offset = lineCursor.getOffset();
        CharSequence text = lineCursor.getText();
        // A line indented four or more columns can only be content, never a closing fence.
        if (lineCursor.getIndent() < 4) {
            char c = this.fenceInfo.fenceChar;
            int fenceLength = this.fenceInfo.fenceLength;
            int end = text.length();
            for (int i = start; i < end; i++) {
                if (text.charAt(i) != c) {
                    end = i;
                    break;
                }
            }
            int closingLength = end - start;
            // The closing run must be at least as long as the opening one and followed only by
            // whitespace; after a four-backtick opening, "```" does not close the block, but
            // "`````  " does.
            if (closingLength >= fenceLength && TextUtil.skipWhitespace(text, start + closingLength, text.length()) == text.length()) {
                return new ParseResultImpl(-1, -1, true);
            }
        }
        // For a content line, up to the opening fence's indent in spaces is skipped; with indent
        // 2, the line "   x" continues two characters past the offset and keeps one leading space.
        int remainingIndent = this.fenceInfo.indent;
        int i = offset;
        int length = text.length();
        while (remainingIndent > 0 && i < length) {
            if (text.charAt(i) != ' ') {
                break;
            }
            i++;
            remainingIndent--;
        }
        return new ParseResultImpl(i, -1, false);
    }

    @Override
    public final void addLine(CharSequence charSequence) {
        // A null info string marks the first line, so that line is stored apart from the content.
        if (this.infoString == null) {
            this.infoString = charSequence.toString();
            return;
        }
        this.contentBuilder.append(charSequence);
        this.contentBuilder.append('\n');
    }

    @Override
    public final void close() {
        this.fenceInfo.info = Unescaper.unescape(this.infoString.trim());
        this.fenceInfo.content = this.contentBuilder.toString();
    }
}
