/*
 * Table plugin for the markdown renderer. It adds the tables parser extension and registers one
 * visitor per table node type, all sharing one TableState: the current row's cells, a header flag
 * and a row counter. resetState clears that state between renders. Around setText it clears old
 * table spans. If the new text has any, it attaches one listener per TextView, marked by a view
 * tag, and gives every RowSpan a new invalidator for that view.
 */
package o;

import android.text.Spanned;
import android.widget.TextView;

import java.util.Collections;

import org.commonmark.ext.gfm.tables.TableCell;

public final class TableRenderer extends BasePlugin {
    private final TableStyle style;
    private final TableState state;

    public TableRenderer(final TableStyle config) {
        this.style = config;
        this.state = new TableState(config);
    }

    @Override
    public final void configureParser(final MarkdownParser.Builder builder) {
        builder.extensions(Collections.singleton(new TablesSyntaxExtension()));
    }

    @Override
    public final void configureVisitor(final MarkdownVisitor.Builder builder) {
        final TableState state = this.state;
        builder.on(TableBlockNode.class, new ParagraphVisitor(state)).on(TableBodyNode.class, new TableRowVisitor(state)).on(TableRowNode.class, new ListVisitor(state)).on(TableHeadNode.class, new TableVisitor(state)).on(TableCell.class, new TableCellVisitor(state));
    }
    
    @Override
    public final void resetState() {
        final TableState state = this.state;
        state.cells = null;
        state.header = false;
        state.columnIndex = 0;
    }
    
    @Override
    public final void beforeSetText(final TextView textView, final Spanned spanned) {
        TableScheduler.clearTableSpans(textView);
    }
    
    @Override
    public final void afterSetText(final TextView textView) {
        final Object[] tableSpans = TableScheduler.getTableSpans(textView);
        if (tableSpans != null && tableSpans.length > 0) {
            // The tag check stops repeated setText calls from adding a second attach listener to
            // the same view.
            if (textView.getTag(io.noties.markwon.ext.tables.R.id.markwon_tables_scheduler) == null) {
                final TableAttachListener attachListener = new TableAttachListener(textView);
                textView.addOnAttachStateChangeListener(attachListener);
                textView.setTag(io.noties.markwon.ext.tables.R.id.markwon_tables_scheduler, attachListener);
            }
            // One invalidator is shared by all row spans of this text.
            final TableInvalidator invalidator = new TableInvalidator(textView);
            for (int length = tableSpans.length, i = 0; i < length; ++i) {
                ((RowSpan)tableSpans[i]).invalidator = invalidator;
            }
        }
    }

    static final class TableState
    {
        java.util.List<RowSpan.Cell> cells;
        boolean header;
        int columnIndex;
        final TableStyle config;

        TableState(final TableStyle config) {
            this.config = config;
        }
    }
}
