/*
 * Empty marker interface that declares no members.
 */
package o;

public interface SupportedCodecs {
}
