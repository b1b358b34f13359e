/*
 * Declares a single operation that produces a SourceCopy from its implementer.
 */
package o;

public interface CopySource {
    SourceCopy createCopy();
}
