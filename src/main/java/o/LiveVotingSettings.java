/*
 * Serializes a DataItem through a ValueWriter by calling open, mark, writeContent, writeAt and
 * close in that fixed order.
 */
package o;

public final class LiveVotingSettings implements ValueWriter.Adapter<DataItem> {
    @Override
    public final void write(ValueWriter writer, DataItem item) {
        writer.open();
        // The mark is taken before the content is written, so writeAt receives the position from
        // before the content.
        int mark = writer.mark();
        writer.writeContent(item);
        writer.writeAt(item, mark);
        writer.close(item);
    }
}
