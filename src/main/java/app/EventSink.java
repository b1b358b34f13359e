/*
 * Declares callbacks for tokens, marked tokens and token spans, for counting and writing
 * header-entry lists, for measuring by edge strength, and a flush that may throw IOException.
 */
package app;

import java.io.IOException;
import java.util.List;

public interface EventSink {
    int countEntries(long offset, List<? extends HeaderEntry> list);

    void flush() throws IOException;

    long measure(long offset, EdgeStrength strength);

    boolean onTokenMarked(Token field, boolean edge, FoldContext.Marker outer, FoldContext order);

    void onToken(Token field);

    boolean onTokenSpan(long offset, Token field, List<? extends HeaderEntry> sink);

    void writeSpan(long amount, long count, List<? extends HeaderEntry> list, LineBounds lineBounds);
}
