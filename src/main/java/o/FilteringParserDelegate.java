/*
 * Declares one accessor returning a CodedInputStreamReader over the Downstream type; no member
 * uses the Upstream parameter.
 */
package o;

public interface FilteringParserDelegate<Upstream, Downstream> {
    CodedInputStreamReader<Downstream> findIgnoreUnknownProperties();
}
