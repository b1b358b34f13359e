/*
 * Marker interface that adds no members of its own to ProviderBase.
 */
package o;

public interface CustomKeyFactoryProvider extends ProviderBase {
}
