/*
 * A commonmark custom node for struck-through text, reporting the same two-tilde string as both
 * its opening and closing delimiter.
 */
package app;

import org.commonmark.node.CustomNode;
import org.commonmark.node.Delimited;

/** Text struck through, between two pairs of tildes. */
public final class StrikethroughNode extends CustomNode implements Delimited {
    private static final String DELIMITER = "~~";

    @Override
    public String getOpeningDelimiter() {
        return DELIMITER;
    }

    @Override
    public String getClosingDelimiter() {
        return DELIMITER;
    }
}
