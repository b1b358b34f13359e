/*
 * Recognizes list markers at the start of a line and acts as the list-level parser for a bullet or
 * ordered list. Factory.tryStart reads a bullet ('*', '+', '-') or up to nine digits followed by
 * '.' or ')', then works out the column where item content begins. It returns either a new list
 * parser plus an item parser, or, when the matched parser is a list of the same kind, only an item
 * parser. While the list is open, continueLine counts lines after a blank one, and acceptsChild
 * uses that count to mark the list loose.
 */
package app;

public final class ListMarkerParser extends BlockParserBase {
    private final ListBlockNode listNode;
    /**
     * Set by a blank line and cleared once an item after it has marked the list loose.
     */
    private boolean hadBlankLine;
    /**
     * Non-blank lines seen since the last blank line.
     */
    private int linesAfterBlank;

    // True when the index is past the end of the line or points at a space or tab.
    static boolean isWhitespaceOrEnd(CharSequence line, int index) {
        if (index >= line.length()) {
            return true;
        }
        char current = line.charAt(index);
        return current == ' ' || current == '\t';
    }

    public ListMarkerParser(ListBlockNode listNode) {
        this.listNode = listNode;
    }

    @Override
    public final boolean acceptsChild(BlockNode child) {
        if (!(child instanceof ListItemNode)) {
            return false;
        }
        // An item that follows a blank line makes the list loose.
        if (this.hadBlankLine && this.linesAfterBlank == 1) {
            // This needs exactly one non-blank line since the blank one. With more lines in
            // between, tight is left alone and hadBlankLine stays set.
            this.listNode.tight = false;
            this.hadBlankLine = false;
        }
        return true;
    }

    @Override
    public final boolean isContainer() {
        // Reports itself as a container, so it can hold children such as the items acceptsChild
        // admits.
        return true;
    }

    @Override
    public final BlockNode getNode() {
        return this.listNode;
    }

    @Override
    public final BlockContinuation continueLine(LineState lineState) {
        if (lineState.isBlank()) {
            this.hadBlankLine = true;
            this.linesAfterBlank = 0;
        } else if (this.hadBlankLine) {
            this.linesAfterBlank++;
        }
        // Every line continues the list at its current index; blank lines only update the two
        // counters.
        return new ContinuationAtIndex(lineState.getIndex(), -1, false);
    }

    /**
     * New list node plus the line index just past its marker.
     */
    static final class MarkerInfo {
        final ListBlockNode listNode;
        final int indexAfterMarker;

        MarkerInfo(ListBlockNode listNode, int indexAfterMarker) {
            this.listNode = listNode;
            this.indexAfterMarker = indexAfterMarker;
        }
    }

    /**
     * List node plus the column where item content starts.
     */
    static final class ListInfo {
        final ListBlockNode listNode;
        final int contentColumn;

        ListInfo(ListBlockNode listNode, int contentColumn) {
            this.listNode = listNode;
            this.contentColumn = contentColumn;
        }
    }

    public static final class Factory extends BlockStartFactory {
        @Override
        public final BlockStartResult tryStart(LineState lineState, MatchedParserState matchedState) {
            ListInfo listInfo;
            NodeParser matchedParser = matchedState.getMatchedParser();
            // Four or more columns of indentation cannot start a list, so there is no match.
            if (lineState.getIndent() >= 4) {
                return null;
            }
            int nextNonSpace = lineState.getNextNonSpaceIndex();
            int column = lineState.getColumn();
            int indent = lineState.getIndent();
            boolean inParagraph = matchedState.getParagraphContent() != null;
            CharSequence line = lineState.getLine();
            // Column of the marker's first character.
            int markerColumn = column + indent;
            MarkerInfo markerInfo = null;
            char markerChar = line.charAt(nextNonSpace);
            switch (markerChar) {
                case '*':
                case '+':
                case '-':
                    // A bullet must be followed by a space, a tab or the line end, so "-foo"
                    // starts no list.
                    if (ListMarkerParser.isWhitespaceOrEnd(line, nextNonSpace + 1)) {
                        BulletListNode bulletList = new BulletListNode();
                        bulletList.bulletMarker = markerChar;
                        markerInfo = new MarkerInfo(bulletList, nextNonSpace + 1);
                    }
                    break;
                default:
                    // Otherwise scan digits until a '.' or ')' is reached.
                    int length = line.length();
                    int digits = 0;
                    for (int index = nextNonSpace; index < length; index++) {
                        char current = line.charAt(index);
                        if (current == '.' || current == ')') {
                            if (digits > 0 && ListMarkerParser.isWhitespaceOrEnd(line, index + 1)) {
                                String number = line.subSequence(nextNonSpace, index).toString();
                                OrderedListNode orderedList = new OrderedListNode();
                                // With at most nine digits the largest value is 999999999, which
                                // fits in an int, so parseInt cannot overflow.
                                orderedList.startNumber = Integer.parseInt(number);
                                orderedList.delimiter = current;
                                markerInfo = new MarkerInfo(orderedList, index + 1);
                            }
                            // A delimiter ends the scan whether or not it formed a marker. For
                            // example, "3.x" gives no list because 'x' follows the dot.
                            break;
                        }
                        // At most nine digits may precede the delimiter.
                        if (current < '0' || current > '9' || ++digits > 9) {
                            break;
                        }
                    }
                    break;
            }
            if (markerInfo != null) {
                ListBlockNode listNode = markerInfo.listNode;
                int index = markerInfo.indexAfterMarker;
                // Column just after the marker. For "12. x" at column 0, nextNonSpace is 0 and
                // index is 3, so the result is 3.
                int markerEndColumn = markerColumn + (index - nextNonSpace);
                int length = line.length();
                int contentColumn = markerEndColumn;
                boolean hasContent = false;
                // Walk the spaces and tabs after the marker to find where the content begins.
                while (index < length) {
                    char current = line.charAt(index);
                    if (current == '\t') {
                        // Tabs advance to the next multiple of four columns.
                        contentColumn += 4 - (contentColumn % 4);
                    } else if (current == ' ') {
                        contentColumn++;
                    } else {
                        hasContent = true;
                        break;
                    }
                    index++;
                }
                // Inside a paragraph, a list may interrupt it only if the item has content and,
                // when ordered, starts at 1; otherwise there is no match.
                if (inParagraph && ((listNode instanceof OrderedListNode && ((OrderedListNode) listNode).startNumber != 1) || !hasContent)) {
                    listInfo = null;
                } else {
                    // With no content, or more than four columns of spacing, content starts one
                    // column past the marker. For "-" followed by six spaces and "x" at column 0,
                    // markerEndColumn is 1 and contentColumn is 7; the gap of 6 exceeds 4, so the
                    // content column becomes 2.
                    if (!hasContent || contentColumn - markerEndColumn > 4) {
                        contentColumn = markerEndColumn + 1;
                    }
                    listInfo = new ListInfo(listNode, contentColumn);
                }
            } else {
                listInfo = null;
            }
            if (listInfo == null) {
                return null;
            }
            int contentColumn = listInfo.contentColumn;
            // The item parser gets the content offset relative to the current column.
            ListEntryParser entryParser = new ListEntryParser(contentColumn - lineState.getColumn());
            if (matchedParser instanceof ListMarkerParser) {
                ListBlockNode previousList = (ListBlockNode) matchedParser.getNode();
                ListBlockNode currentList = listInfo.listNode;
                boolean sameType;
                // Bullets continue a list only with the same marker character, and ordered items
                // only with the same delimiter, whatever their numbers.
                if (previousList instanceof BulletListNode && currentList instanceof BulletListNode) {
                    Character previousMarker = ((BulletListNode) previousList).bulletMarker;
                    Character currentMarker = ((BulletListNode) currentList).bulletMarker;
                    sameType = previousMarker == null ? currentMarker == null : previousMarker.equals(currentMarker);
                } else if (previousList instanceof OrderedListNode && currentList instanceof OrderedListNode) {
                    Character previousDelimiter = ((OrderedListNode) previousList).delimiter;
                    Character currentDelimiter = ((OrderedListNode) currentList).delimiter;
                    sameType = previousDelimiter == null ? currentDelimiter == null : previousDelimiter.equals(currentDelimiter);
                } else {
                    sameType = false;
                }
                if (sameType) {
                    // Same kind of list: only a new item is started in the existing list.
                    return new ParserStart(new NodeParser[]{entryParser}).startingAtColumn(contentColumn);
                }
            }
            ListMarkerParser listMarkerParser = new ListMarkerParser(listInfo.listNode);
            // A new list starts tight; acceptsChild may clear this later.
            listInfo.listNode.tight = true;
            return new ParserStart(new NodeParser[]{listMarkerParser, entryParser}).startingAtColumn(contentColumn);
        }
    }
}
