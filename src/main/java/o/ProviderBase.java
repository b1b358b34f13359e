package o;

/** The base role of a provider. */
public interface ProviderBase {
}
