/*
 * Delimiter processor for the asterisk character, built on CharDelimiterProcessor.
 */
package app;

public final class AsteriskRule extends CharDelimiterProcessor {
    public AsteriskRule() {
        super('*');
    }
}
