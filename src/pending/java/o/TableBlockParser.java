/*
 * Parses pipe tables for a commonmark parser. Factory.tryStart fires on a delimiter row of
 * hyphens, colons and pipes that follows a single-line paragraph containing a pipe. It reads one
 * alignment per column from that row, splits the paragraph into header cells, and rejects the
 * table if the header has more cells than the delimiter row. The parser then takes over from the
 * paragraph and keeps every later line that contains a pipe. parseInlines builds a TableHead with
 * one header row, plus a TableBody with one row per kept line if there are any; splitRow splits
 * header and body rows alike.
 */
package o;
import org.commonmark.parser.block.AbstractBlockParser;
import org.commonmark.parser.block.AbstractBlockParserFactory;
import org.commonmark.node.Block;
import org.commonmark.parser.block.BlockContinue;
import org.commonmark.parser.block.BlockParser;
import org.commonmark.parser.block.BlockStart;
import org.commonmark.parser.block.MatchedBlockParser;
import org.commonmark.parser.block.ParserState;
import org.commonmark.ext.gfm.tables.TableBlock;
import org.commonmark.ext.gfm.tables.TableBody;
import org.commonmark.ext.gfm.tables.TableHead;
import org.commonmark.ext.gfm.tables.TableRow;

import java.util.ArrayList;
import java.util.List;

import org.commonmark.ext.gfm.tables.TableCell;
import org.commonmark.ext.gfm.tables.TableCell.Alignment;

/**
 * Block parser for a table consisting of head and body (+ column alignment metadata)
 */
public final class TableBlockParser extends AbstractBlockParser {

    /**
     * Root node returned by getBlock; head and body are appended to it in parseInlines.
     */
    private final TableBlock tableBlock = new TableBlock();
    /**
     * Raw body rows, kept until parseInlines splits them into cells.
     */
    private final List<CharSequence> bodyLines = new ArrayList<>();
    /**
     * One entry per delimiter-row column; an entry is null when that column had no colon.
     */
    private final List<Alignment> alignments;
    /**
     * Header cell texts split from the paragraph; their count fixes the column count of every row.
     */
    private final List<String> headerCells;
    /**
     * Tells addLine to drop the first line it receives.
     */
    private boolean firstLine = true;

    private TableBlockParser(List<Alignment> alignments, List<String> headerCells) {
        this.alignments = alignments;
        this.headerCells = headerCells;
    }

    @Override
    public Block getBlock() {
        return tableBlock;
    }

    @Override
    public boolean isContainer() {
        return false;
    }

    @Override
    public BlockContinue tryContinue(ParserState state) {
        // Any pipe, escaped or not, keeps the table going; a line without one ends it.
        if (state.getLine().toString().contains("|")) {
            int index = state.getNextNonSpaceIndex();
            return new BlockContinueImpl(index, -1, false);
        } else {
            return null;
        }
    }

    @Override
    public void addLine(CharSequence line) {
        // Only lines after the first become body rows; the header cells are already held in
        // headerCells from the factory.
        if (firstLine) {
            // First line is the header, ignore it here
            firstLine = false;
        } else {
            bodyLines.add(line);
        }
    }

    @Override
    public void parseInlines(InlineCellParser inlineCellProcessor) {
        // The header decides the width: each body row is padded or cut to this many cells.
        final int columns = headerCells.size();

        final TableHead head = new TableHead();
        tableBlock.appendChild(head);

        final TableRow headerRow = new TableRow();
        head.appendChild(headerRow);

        // Header cells are created like body cells but flagged as header.
        for (int i = 0; i < columns; i++) {
            TableCell cell = createCell(headerCells.get(i), i, inlineCellProcessor);
            cell.header = true;
            headerRow.appendChild(cell);
        }

        TableBody body = null;

        for (CharSequence line : this.bodyLines) {
            final List<String> cells = splitRow(line);

            final TableRow row = new TableRow();
            // With three header cells, row "x|y" gives cells x, y and an empty third cell, and a
            // four-cell row loses its fourth.
            for (int i = 0; i < columns; i++) {
                String cellText;
                if (i < cells.size()) {
                    cellText = cells.get(i);
                } else {
                    cellText = "";
                }
                TableCell cell = createCell(cellText, i, inlineCellProcessor);
                row.appendChild(cell);
            }

            if (body == null) {
                // It's valid to have a table without body, so we don't create it eagerly.
                body = new TableBody();
                tableBlock.appendChild(body);
            }
            body.appendChild(row);
        }
    }

    private TableCell createCell(
            String content,
            int column,
            InlineCellParser inlineParser) {

        final TableCell cell = new TableCell();
        // Keeps get within range; otherwise the cell is left without an assigned alignment.
        if (column < this.alignments.size()) {
            cell.alignment = this.alignments.get(column);
        }
        // Cell text is trimmed before inline parsing, so padding spaces around a cell never reach
        // its content.
        inlineParser.parseCell(content.trim(), cell);
        return cell;
    }

    public static final class Factory extends AbstractBlockParserFactory {

        @Override
        public BlockStart tryStart(ParserState state, MatchedBlockParser matchedBlockParser) {
            final CharSequence line = state.getLine();
            final CharSequence paragraphContent = matchedBlockParser.getParagraphContent();

            // The paragraph above must be a single line containing a pipe
            if (paragraphContent == null || !paragraphContent.toString().contains("|")) {
                return null;
            }
            if (paragraphContent.toString().contains("\n")) {
                return null;
            }

            // Scanning starts at the first non-space character of the delimiter row.
            CharSequence input = line.subSequence(state.getNextNonSpaceIndex(), line.length());

            // + Check for consecutive spaces and hyphens
            // + Check for alignment colons
            int i = 0;
            boolean pipeFound = false;
            // Counts pipes since the last hyphen group and is reset to zero after each group.
            int pipes = 0;

            List<Alignment> alignments = new ArrayList<>();

            loop:
            while (i < input.length()) {
                char c = input.charAt(i);
                switch (c) {
                    // Spaces and tabs may appear anywhere between groups and pipes.
                    case '\t':
                    case ' ':
                        // whitespace is ignored
                        i++;
                        break;
                    case '-':
                    case ':':
                        // A second hyphen group with no pipe before it, as in "-- --", rejects the
                        // line.
                        if (pipes == 0 && !alignments.isEmpty()) {
                            // Need a | separator
                            return null;
                        }
                        boolean left = false;
                        boolean right = false;
                        // Optional left alignment colon
                        if (c == ':') {
                            left = true;
                            i++;
                        }
                        // Require at least one hyphen
                        boolean foundHyphen = false;
                        // A colon must be followed by at least one hyphen, so ":" or "::" alone
                        // rejects the line.
                        while (i < input.length() && input.charAt(i) == '-') {
                            foundHyphen = true;
                            i++;
                        }
                        if (!foundHyphen) {
                            return null;
                        }
                        // Optional right alignment colon
                        if (i < input.length() && input.charAt(i) == ':') {
                            right = true;
                            i++;
                        }

                        // ":-" gives LEFT, "-:" gives RIGHT, ":-:" gives CENTER, and "---" gives
                        // null, meaning no alignment.
                        Alignment a = null;
                        if (left && right) {
                            a = Alignment.CENTER;
                        } else if (left) {
                            a = Alignment.LEFT;
                        } else if (right) {
                            a = Alignment.RIGHT;
                        }
                        alignments.add(a);
                        pipes = 0;
                        break;
                    case '|':
                        i++;
                        pipes++;
                        if (pipes > 1) {
                            // More than one adjacent pipe not allowed
                            alignments = null;
                            break loop;
                        }
                        pipeFound = true;
                        break;
                    default:
                        // Illegal character
                        alignments = null;
                        break loop;
                }
            }

            if (!pipeFound) {
                // The separator line needs at least one pipe
                alignments = null;
            }

            // ":--|--:| :-:" yields LEFT, RIGHT, CENTER. A lone "|" finds a pipe but no column, so
            // alignments stays empty and no table starts.
            if (alignments != null && !alignments.isEmpty()) {
                List<String> headerCells = splitRow(paragraphContent);

                int headerColumns = headerCells.size();
                int alignColumns = alignments.size();

                // A header wider than the delimiter row is not a table. A narrower one is
                // accepted, and delimiter columns beyond the header get no cells.
                if (headerColumns > alignColumns) {
                    return null;
                }
                BlockParser[] parsers = {new TableBlockParser(
                        alignments,
                        headerCells)};
                // The table starts at the delimiter row's first non-space index and replaces the
                // active parser, the paragraph whose line became the header.
                return new BlockStartImpl(parsers)
                        .atIndex(state.getNextNonSpaceIndex())
                        .replaceActiveBlockParser();
            }

            return null;
        }
    }

    /**
     * Trims, drops one leading pipe, then splits on unescaped pipes; an escaped pipe becomes a
     * literal one, and other backslashes stay. "| a | b \| c |" gives " a " and " b | c ".
     */
    static List<String> splitRow(CharSequence row) {
        String input = row.toString().trim();
        if (input.startsWith("|")) {
            input = input.substring(1);
        }

        List<String> cells = new ArrayList<>();
        java.lang.StringBuilder sb = new java.lang.StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            switch (c) {
                case '\\':
                    if (i + 1 < input.length() && input.charAt(i + 1) == '|') {
                        // Pipe is special for table parsing. An escaped pipe doesn't result in a new cell, but is
                        // passed down for inline parsing.
                        sb.append('|');
                        i++;
                    } else {
                        sb.append('\\');
                    }
                    break;
                case '|':
                    cells.add(sb.toString());
                    sb.setLength(0);
                    break;
                default:
                    sb.append(c);
                    break;
            }
        }
        // A trailing pipe leaves sb empty and adds no last cell, while empty cells between pipes
        // are kept: "a||b" gives a, an empty cell, and b.
        if (sb.length() > 0) {
            cells.add(sb.toString());
        }
        return cells;
    }
}
