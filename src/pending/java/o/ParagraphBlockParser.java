/*
 * Parses a paragraph block while recognizing link reference definitions at its start. Each added
 * line is appended to a content buffer held by the definition parser, then run through a state
 * machine from START_DEFINITION through LABEL, DESTINATION, START_TITLE and TITLE, falling into
 * PARAGRAPH for good when a line fails. A finished definition empties the buffer, so closeBlock
 * unlinks an all-definition paragraph and parseInlines passes any leftover text on.
 */
package o;

import org.commonmark.internal.LinkReferenceDefinitionParser;

public final class ParagraphBlockParser extends BaseBlockParser {
    final ParagraphNode paragraph = new ParagraphNode();
    /**
     * Holds the state in setIconSize and the paragraph text in
     * BuiltInFictitiousFunctionClassFactory, which closeBlock and parseInlines read.
     */
    LinkReferenceDefinitionParser linkReferenceParser = new LinkReferenceDefinitionParser();

    /**
     * A blank line ends the paragraph by returning null; any other line continues it from the
     * current index.
     */
    @Override
    public final BlockContinuation tryContinue(BlockParserState state) {
        if (state.isBlank()) {
            return null;
        }
        return new IndexedBlockContinuation(state.getIndex(), -1, false);
    }

    @Override
    public final boolean canHaveLazyContinuationLines() {
        return true;
    }

    @Override
    public final BlockNode getBlock() {
        return this.paragraph;
    }

    /**
     * Appends the line to the paragraph content and advances the link reference
     * definition state machine over it.
     */
    @Override
    public final void addLine(CharSequence line) {
        LinkReferenceDefinitionParser parser = this.linkReferenceParser;
        // Lines are joined with a newline only after the first, so buffer "a" plus line "b" gives
        // "a\nb".
        if (parser.BuiltInFictitiousFunctionClassFactory.length() != 0) {
            parser.BuiltInFictitiousFunctionClassFactory.append('\n');
        }
        parser.BuiltInFictitiousFunctionClassFactory.append(line);
        // i is the scan position; a state sets it to -1 to reject the line, which switches to
        // PARAGRAPH below, and once there later lines are only kept as text.
        int i = 0;
        while (i < line.length()) {
            int end;
            switch (parser.setIconSize) {
                case PARAGRAPH:
                    return;
                case START_DEFINITION:
                    // A definition must open with '[' after optional whitespace; a '[' ending the
                    // line starts the label with a newline and scanning goes on next line in
                    // LABEL.
                    i = TextScanning.skipWhitespace(line, i, line.length());
                    if (i < line.length() && line.charAt(i) == '[') {
                        parser.setIconSize = LinkReferenceDefinitionParser.State.LABEL;
                        parser.ProtoBufTypeBuilder = new StringBuilder();
                        i++;
                        if (i >= line.length()) {
                            parser.ProtoBufTypeBuilder.append('\n');
                        }
                        break;
                    }
                    i = -1;
                    break;
                case LABEL:
                    // A label reaching the line end gets a newline and continues next line.
                    // Otherwise ']' must be directly followed by ':' with at most 999 label
                    // characters. Example: in "[Foo]: /url", a stop at the ']' at 4 finds ':' at
                    // 5; end + 2 is 6 and skipping whitespace gives 7.
                    end = LinkTokenScanner.scanLabelContent(line, i);
                    if (end != -1) {
                        parser.ProtoBufTypeBuilder.append(line, i, end);
                        if (end >= line.length()) {
                            parser.ProtoBufTypeBuilder.append('\n');
                            i = end;
                            break;
                        }
                        if (line.charAt(end) == ']') {
                            int i1 = end + 1;
                            if (i1 < line.length() && line.charAt(i1) == ':'
                                    && parser.ProtoBufTypeBuilder.length() <= 999) {
                                String s = LabelNormalizer.normalize(parser.ProtoBufTypeBuilder.toString());
                                // A label that normalizes to empty rejects the definition.
                                if (!s.isEmpty()) {
                                    parser.native_onBookmarkMouseUpEvent = s;
                                    parser.setIconSize = LinkReferenceDefinitionParser.State.DESTINATION;
                                    end += 2;
                                    i = TextScanning.skipWhitespace(line, end, line.length());
                                    break;
                                }
                            }
                        }
                    }
                    i = -1;
                    break;
                case DESTINATION: {
                    int i1 = TextScanning.skipWhitespace(line, i, line.length());
                    int i2 = LinkTokenScanner.scanDestination(line, i1);
                    if (i2 == -1) {
                        i = -1;
                        break;
                    }
                    String s;
                    // In the '<' form the brackets are dropped: for "<a b>" with i1 0 and i2 5,
                    // the destination is subSequence(1, 4), "a b".
                    if (line.charAt(i1) == '<') {
                        i1++;
                        s = line.subSequence(i1, i2 - 1).toString();
                    } else {
                        s = line.subSequence(i1, i2).toString();
                    }
                    parser.effectTypeIsVoIP = s;
                    i = TextScanning.skipWhitespace(line, i2, line.length());
                    // Only whitespace after the destination completes the definition and clears
                    // the buffer, yet START_TITLE is still entered so the next line may add a
                    // title; text touching the destination rejects the line.
                    if (i >= line.length()) {
                        parser.OverwritingInputMerger = true;
                        parser.BuiltInFictitiousFunctionClassFactory.setLength(0);
                    } else if (i == i2) {
                        i = -1;
                        break;
                    }
                    parser.setIconSize = LinkReferenceDefinitionParser.State.START_TITLE;
                    break;
                }
                case START_TITLE: {
                    // A blank rest of line returns to START_DEFINITION. Quotes close with
                    // themselves, '(' with ')', '\0' means no opener; any other character rescans
                    // the same position as a new definition.
                    i = TextScanning.skipWhitespace(line, i, line.length());
                    if (i >= line.length()) {
                        parser.setIconSize = LinkReferenceDefinitionParser.State.START_DEFINITION;
                        break;
                    }
                    parser.removeAppearanceStreamGenerator = '\0';
                    char c = line.charAt(i);
                    if (c != '"' && c != '\'') {
                        if (c == '(') {
                            parser.removeAppearanceStreamGenerator = ')';
                        }
                    } else {
                        parser.removeAppearanceStreamGenerator = c;
                    }
                    if (parser.removeAppearanceStreamGenerator != '\0') {
                        parser.setIconSize = LinkReferenceDefinitionParser.State.TITLE;
                        parser.toViewConnectivity = new StringBuilder();
                        i++;
                        if (i == line.length()) {
                            parser.toViewConnectivity.append('\n');
                        }
                        break;
                    }
                    parser.BuiltInFictitiousFunctionClassFactory();
                    parser.setIconSize = LinkReferenceDefinitionParser.State.START_DEFINITION;
                    break;
                }
                case TITLE: {
                    // A title reaching the line end gets a newline and continues. After the closer
                    // only whitespace may follow: in "\"Hi\" x" the closer is at 3, i moves from 4
                    // to 5, finds 'x' and rejects.
                    end = LinkTokenScanner.scanTitleContent(line, i, parser.removeAppearanceStreamGenerator);
                    if (end == -1) {
                        i = -1;
                        break;
                    }
                    parser.toViewConnectivity.append(line.subSequence(i, end));
                    if (end >= line.length()) {
                        parser.toViewConnectivity.append('\n');
                        i = end;
                        break;
                    }
                    end++;
                    i = TextScanning.skipWhitespace(line, end, line.length());
                    if (i != line.length()) {
                        i = -1;
                        break;
                    }
                    // A complete title finishes the definition; the buffer is cleared and another
                    // definition may follow.
                    parser.OverwritingInputMerger = true;
                    parser.BuiltInFictitiousFunctionClassFactory();
                    parser.BuiltInFictitiousFunctionClassFactory.setLength(0);
                    parser.setIconSize = LinkReferenceDefinitionParser.State.START_DEFINITION;
                    break;
                }
                default:
                    break;
            }
            if (i == -1) {
                parser.setIconSize = LinkReferenceDefinitionParser.State.PARAGRAPH;
                break;
            }
        }
    }

    @Override
    public final void closeBlock() {
        // An empty buffer means every line became a definition, so the paragraph node is unlinked.
        if (linkReferenceParser.BuiltInFictitiousFunctionClassFactory.length() == 0) {
            this.paragraph.unlink();
        }
    }

    @Override
    public final void parseInlines(InlineContentParser inlineParser) {
        CharSequence content = this.linkReferenceParser.BuiltInFictitiousFunctionClassFactory;
        if (content.length() > 0) {
            inlineParser.parse(content.toString(), this.paragraph);
        }
    }
}
